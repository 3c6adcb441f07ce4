/*
 * Base visitor with one empty method for each concrete node implementation, so a subclass
 * overrides only the node types it cares about and the rest do nothing. It covers the same node
 * types that NodeCreator can build. A visitor is handed to a node through
 * NodeVisitorHandler.handleVisitor.
 */
package ch.epfl.ic.iu.x3d.helpers;

import ch.epfl.ic.iu.x3d.sai.core.MetadataDoubleImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataFloatImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataIntegerImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataSetImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataStringImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.BoxImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.ConeImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.CylinderImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.IndexedFaceSetImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.SphereImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.GroupImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.StaticGroupImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.SwitchImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.TransformImpl;
import ch.epfl.ic.iu.x3d.sai.navigation.NavigationInfoImpl;
import ch.epfl.ic.iu.x3d.sai.navigation.ViewpointImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.ColorImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.ColorRGBAImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.CoordinateImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.NormalImpl;
import ch.epfl.ic.iu.x3d.sai.shape.AppearanceImpl;
import ch.epfl.ic.iu.x3d.sai.shape.MaterialImpl;
import ch.epfl.ic.iu.x3d.sai.shape.ShapeImpl;

public class NodeVisitor {

    /**
     * Each method takes the concrete implementation type, so an override can read that node's own
     * members without casting.
     */
    public void visitMetadataDouble(MetadataDoubleImpl node) {}
    public void visitMetadataFloat(MetadataFloatImpl node) {}
    public void visitMetadataInteger(MetadataIntegerImpl node) {}
    public void visitMetadataSet(MetadataSetImpl node) {}
    public void visitMetadataString(MetadataStringImpl node) {}

    /**
     * Grouping nodes get empty bodies as well, so this class never descends into children; any
     * walk over children has to happen in an override or in the handler.
     */
    public void visitGroup(GroupImpl node) {}
    public void visitStaticGroup(StaticGroupImpl node) {}
    public void visitSwitch(SwitchImpl node) {}
    public void visitTransform(TransformImpl node) {}

    public void visitColor(ColorImpl node) {}
    public void visitColorRGBA(ColorRGBAImpl node) {}
    public void visitCoordinate(CoordinateImpl node) {}
    public void visitNormal(NormalImpl node) {}

    /**
     * Shape, Appearance and Material are visited separately; visiting a Shape does not by itself
     * reach its appearance or material.
     */
    public void visitShape(ShapeImpl node) {}
    public void visitAppearance(AppearanceImpl node) {}
    public void visitMaterial(MaterialImpl node) {}

    /**
     * Geometry types each have their own method, so a visitor that handles only some of them
     * ignores the others silently.
     */
    public void visitBox(BoxImpl node) {}
    public void visitCone(ConeImpl node) {}
    public void visitCylinder(CylinderImpl node) {}
    public void visitSphere(SphereImpl node) {}
    public void visitIndexedFaceSet(IndexedFaceSetImpl node) {}

    /**
     * Bindable navigation nodes; the context's binding stacks are not touched here.
     */
    public void visitNavigationInfo(NavigationInfoImpl node) {}
    public void visitViewpoint(ViewpointImpl node) {}

}

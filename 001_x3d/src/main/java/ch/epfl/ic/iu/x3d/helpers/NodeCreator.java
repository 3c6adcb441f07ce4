/*
 * Maps an X3D node type name to a new implementation object tied to the given context, by testing
 * the name against a fixed set of type names in turn. BaseX3DExecutionContext.createNode is its
 * caller, passing itself as the context. A name that matches none of the tests yields null.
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

import org.normetor.x3d.sai.core.X3DNode;

public class NodeCreator
{

    /**
     * Matching uses String.equals, so it is exact and case-sensitive: "Sphere" gives a SphereImpl
     * but "sphere" or " Sphere" falls through to null. A null nodeName throws NullPointerException
     * at the first test. Tests run in order and the first match returns, so for "Box" the sixteen
     * tests above it fail before BoxImpl is built.
     */
    public X3DNode createNode(String nodeName, BaseX3DExecutionContext context) {
        // Each new node receives the context it belongs to, so the context must be the one the
        // node will be used in.
        if (nodeName.equals("MetadataDouble")) return new MetadataDoubleImpl(context);
        if (nodeName.equals("MetadataFloat")) return new MetadataFloatImpl(context);
        if (nodeName.equals("MetadataInteger")) return new MetadataIntegerImpl(context);
        if (nodeName.equals("MetadataSet")) return new MetadataSetImpl(context);
        if (nodeName.equals("MetadataString")) return new MetadataStringImpl(context);

        // Grouping node types; to make another type creatable by name it needs its own line in
        // this chain.
        if (nodeName.equals("Group")) return new GroupImpl(context);
        if (nodeName.equals("StaticGroup")) return new StaticGroupImpl(context);
        if (nodeName.equals("Switch")) return new SwitchImpl(context);
        if (nodeName.equals("Transform")) return new TransformImpl(context);

        if (nodeName.equals("Color")) return new ColorImpl(context);
        if (nodeName.equals("ColorRGBA")) return new ColorRGBAImpl(context);
        if (nodeName.equals("Coordinate")) return new CoordinateImpl(context);
        if (nodeName.equals("Normal")) return new NormalImpl(context);

        if (nodeName.equals("Shape")) return new ShapeImpl(context);
        if (nodeName.equals("Appearance")) return new AppearanceImpl(context);
        if (nodeName.equals("Material")) return new MaterialImpl(context);

        if (nodeName.equals("Box")) return new BoxImpl(context);
        if (nodeName.equals("Cone")) return new ConeImpl(context);
        if (nodeName.equals("Cylinder")) return new CylinderImpl(context);
        if (nodeName.equals("Sphere")) return new SphereImpl(context);
        if (nodeName.equals("IndexedFaceSet")) return new IndexedFaceSetImpl(context);

        if (nodeName.equals("NavigationInfo")) return new NavigationInfoImpl(context);
        if (nodeName.equals("Viewpoint")) return new ViewpointImpl(context);

        // Reached for any unrecognised name, including the empty string.
        return null;
    }
}

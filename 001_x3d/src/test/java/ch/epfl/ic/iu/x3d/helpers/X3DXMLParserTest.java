/*
 * Tests X3DXMLParser by feeding it whole X3D documents as strings and then reading the
 * BaseX3DScene it fills in: its root Vector, its bound-node stacks and its named-node table. One
 * test covers nodes, typed fields, DEF/USE sharing and containerField. Another shows that a parse
 * stopped by bad input keeps the nodes finished before that point. The last test checks the static
 * helpers that split attribute text into Vectors.
 */
package ch.epfl.ic.iu.x3d.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.epfl.ic.iu.x3d.sai.core.MetadataSetImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataStringImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.CylinderImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.IndexedFaceSetImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.SphereImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.GroupImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.SwitchImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.TransformImpl;
import ch.epfl.ic.iu.x3d.sai.navigation.NavigationInfoImpl;
import ch.epfl.ic.iu.x3d.sai.navigation.ViewpointImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.CoordinateImpl;
import ch.epfl.ic.iu.x3d.sai.shape.AppearanceImpl;
import ch.epfl.ic.iu.x3d.sai.shape.MaterialImpl;
import ch.epfl.ic.iu.x3d.sai.shape.ShapeImpl;

import java.io.StringReader;
import java.util.Vector;

import org.junit.Test;

public class X3DXMLParserTest {

    /**
     * The head holds a meta element and an empty Scene, and roots are still expected from the
     * Scene after head, so the one inside head must not be taken for the real scene.
     */
    static BaseX3DScene parse(String scene) {
        BaseX3DScene s = new BaseX3DScene();
        new X3DXMLParser(new StringReader("<?xml version='1.0'?><X3D><head><meta name='a'/>"
                + "<Scene/></head><Scene>" + scene + "</Scene></X3D>"), s).parse();
        return s;
    }

    static Object root(BaseX3DScene s, int i) {
        // Reads rootNodes directly, so index i is the i-th top-level element that the parser
        // recognised, in document order.
        return s.rootNodes.elementAt(i);
    }

    @Test
    public void parsesNodesFieldsAndDefUseIntoTheScene() {
        BaseX3DScene s = parse("<NavigationInfo speed='2' type='\"WALK\"'/>"
                + "<Viewpoint DEF='Front' description='Front' position='0 1 5'/>"
                + "<Viewpoint description='Back'/>"
                + "<Group DEF='G'><metadata><MetadataString name='m' value='\"a\" \"b\"'/></metadata>"
                + "<children><Shape DEF='S'><Appearance DEF='A'><Material diffuseColor='1 0 0'/>"
                + "</Appearance><Sphere radius='2.5'/></Shape></children></Group>"
                + "<Switch whichChoice='1'><Shape><Appearance USE='A'/><Cylinder top='false'/>"
                + "</Shape><Shape USE='S'/><Background skyColor='0 0 1'><Box/></Background></Switch>"
                + "<Transform translation='1 2 3'><Group USE='G' containerField='metadata'/>"
                + "<Shape><IndexedFaceSet coordIndex='0 1 2 -1'><Coordinate point='0 0 0 1 0 0 0 1 0'/>"
                + "</IndexedFaceSet></Shape></Transform><WorldInfo title='x'/>");

        // Seven top-level elements give six roots, because WorldInfo adds none.
        assertEquals("unknown elements add no root", 6, s.rootNodes.size());
        NavigationInfoImpl nav = (NavigationInfoImpl) root(s, 0);
        assertEquals(2.0f, nav.speed.value, 0);
        // type is an MFString, so the quotes are stripped: "\"WALK\"" becomes WALK.
        assertArrayEquals(new String[] {"WALK"}, nav.type.value);
        // Parsing a NavigationInfo also pushes it onto the scene's NavigationInfoStack.
        assertSame(nav, s.NavigationInfoStack.lastElement());
        // Both Viewpoints become roots, but the stack holds one entry, and that entry is Front.
        assertEquals("only the first Viewpoint is bound", 1, s.ViewpointStack.size());
        assertSame(root(s, 1), s.ViewpointStack.lastElement());
        assertEquals("Front", ((ViewpointImpl) root(s, 1)).description.value);
        assertArrayEquals(new float[] {0, 1, 5}, ((ViewpointImpl) root(s, 1)).position.value, 0);

        // The Group is index 3 because index 2 is the second Viewpoint.
        GroupImpl group = (GroupImpl) root(s, 3);
        // Wrapping the node in a metadata element places it in the Group's metadata field rather
        // than in children.
        MetadataStringImpl meta = (MetadataStringImpl) group.metadata.value;
        assertEquals("m", meta.name.value);
        assertArrayEquals(new String[] {"a", "b"}, meta.value.value);
        ShapeImpl shape = (ShapeImpl) group.children.value[0];
        AppearanceImpl appearance = (AppearanceImpl) shape.appearance.value;
        assertArrayEquals(new float[] {1, 0, 0},
                ((MaterialImpl) appearance.material.value).diffuseColor.value, 0);
        assertEquals(2.5f, ((SphereImpl) shape.geometry.value).radius.value, 0);

        SwitchImpl sw = (SwitchImpl) root(s, 4);
        assertEquals(1, sw.whichChoice.value);
        // The Background is not recognised, and its Box goes with it instead of landing in the
        // Switch, which leaves the two Shapes.
        assertEquals("the skipped Background leaves two children", 2, sw.children.value.length);
        ShapeImpl first = (ShapeImpl) sw.children.value[0];
        // USE='A' yields the very object defined inside the Group, so a change to one shows in
        // both places.
        assertSame("USE shares the node", appearance, first.appearance.value);
        assertFalse(((CylinderImpl) first.geometry.value).top.value);
        // Shape USE='S' puts the defined Shape itself into the list.
        assertSame(shape, sw.children.value[1]);

        TransformImpl transform = (TransformImpl) root(s, 5);
        assertArrayEquals(new float[] {1, 2, 3}, transform.translation.value, 0);
        // Because of containerField, the Group USE goes into metadata, and children then starts
        // with the Shape.
        assertSame("containerField on a USE picks the field", group, transform.metadata.value);
        IndexedFaceSetImpl faces =
                (IndexedFaceSetImpl) ((ShapeImpl) transform.children.value[0]).geometry.value;
        assertArrayEquals(new int[] {0, 1, 2, -1}, faces.coordIndex.value);
        // Nine numbers give three points of three floats each.
        assertEquals(3, ((CoordinateImpl) faces.coord.value).point.value.length);

        assertSame(group, s.getNamedNode("G"));
        assertSame(shape, s.getNamedNode("S"));
        assertSame(appearance, s.getNamedNode("A"));
        assertSame(root(s, 1), s.getNamedNode("Front"));
        // Four names, G, S, A and Front: the USE references add no entries.
        assertEquals(4, s.namedNodes.size());

        // containerField on a node given directly picks the parent's field too.
        s = parse("<Group><MetadataSet><MetadataString DEF='M' containerField='value'/>"
                + "<MetadataInteger containerField='value'/></MetadataSet></Group>");
        // Both children carry containerField='value', so the set's value field holds two nodes and
        // its own metadata stays null.
        MetadataSetImpl set = (MetadataSetImpl) ((GroupImpl) root(s, 0)).metadata.value;
        assertEquals(2, set.value.value.length);
        assertNull(set.metadata.value);
    }

    @Test
    public void malformedInputKeepsWhatWasParsedBeforeIt() {
        // A Box straight inside a Group has no field to go in: the parse stops there.
        BaseX3DScene s = parse("<Shape DEF='S'><Box/></Shape><Group><Box/></Group><Shape/>");
        // Only the first Shape remains: the parse stops at the Box directly inside the Group, so
        // neither the Group nor the last Shape is added, though the DEF name S is kept.
        assertEquals(1, s.rootNodes.size());
        assertTrue(root(s, 0) instanceof ShapeImpl);
        assertSame(root(s, 0), s.getNamedNode("S"));

        // A USE of a name not defined yet adds nothing; one of a later DEF comes too early.
        s = parse("<Shape USE='Later'/><Shape DEF='Later'><Box USE='Later'/></Shape>");
        // The single root is the defined Shape, and its Box USE finds no finished node under that
        // name, so geometry stays null.
        assertEquals(1, s.rootNodes.size());
        assertNull(((ShapeImpl) root(s, 0)).geometry.value);

        // A document that ends inside the scene, or has no Scene, gives no roots.
        s = new BaseX3DScene();
        new X3DXMLParser(new StringReader("<X3D><Scene><Group>"), s).parse();
        // The Group is still open when input ends, and it is not kept as a root.
        assertEquals(0, s.rootNodes.size());
        s = new BaseX3DScene();
        new X3DXMLParser(new StringReader("<X3D><Group/><Scene><Shape/></Scene></X3D>"), s).parse();
        // A Group ahead of Scene leaves the scene with no roots, even though a Shape follows
        // inside Scene.
        assertEquals(0, s.rootNodes.size());
    }

    @Test
    public void splitsAttributeStrings() {
        // Commas act as whitespace and a trailing separator adds nothing: " 1,2 \t\n3.5, " gives
        // 1.0, 2.0 and 3.5.
        assertEquals(vector(new Double(1), new Double(2), new Double(3.5)),
                X3DXMLParser.parseMFDouble(" 1,2 \t\n3.5, "));
        // Separators alone give an empty Vector, not an error.
        assertEquals(new Vector(), X3DXMLParser.parseMFDouble(" , "));
        assertEquals(vector(new Long(0), new Long(-1)), X3DXMLParser.parseMFLong("0,-1"));
        // Only lower-case true reads as true; TRUE reads as false.
        assertEquals(vector(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE),
                X3DXMLParser.parseMFBool("true TRUE false"));
        // Items may be quoted with either quote kind, and the other kind may appear inside.
        // Unquoted text between items is dropped, and an unclosed quote runs to the end of the
        // string.
        assertEquals(vector("a b", "it\"s", "rest"),
                X3DXMLParser.parseMFString("\"a b\" 'it\"s' ignored \"rest"));
        try {
            // parseMFLong rejects a decimal point with NumberFormatException rather than
            // truncating it.
            X3DXMLParser.parseMFLong("1.5");
            throw new AssertionError("a long with a point");
        } catch (NumberFormatException expected) {
        }
    }

    /**
     * Builds a raw Vector in argument order; Vector.equals compares element by element, so order
     * matters in the assertions.
     */
    static Vector vector(Object... values) {
        Vector v = new Vector();
        for (Object o : values) v.addElement(o);
        return v;
    }
}

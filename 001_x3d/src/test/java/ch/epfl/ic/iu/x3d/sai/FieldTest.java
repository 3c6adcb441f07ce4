/*
 * Checks how the SAI field classes parse XML attribute text and how the list fields get, set, add
 * and remove values. Single-value fields read only the first token of the text, except SFString,
 * which keeps the whole text. List fields read every token, and vector and colour fields group the
 * floats into triples. removeValue removes only the first equal element.
 */
package ch.epfl.ic.iu.x3d.sai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DScene;

import org.junit.Test;
import org.normetor.x3d.sai.core.X3DNode;

public class FieldTest {

    @Test
    public void singleFieldsParseTheirAttributeText() {
        SFBoolImpl bool = new SFBoolImpl();
        // Only the first token counts, so "true false" gives true.
        bool.parseFromXMLAttributeString("true false");
        assertTrue(bool.getValue());
        bool.parseFromXMLAttributeString("TRUE");
        assertFalse("only lower-case true is true", bool.getValue());
        bool.setValue(true);
        bool.parseFromXMLAttributeString(" ");
        assertTrue("no token keeps the value", bool.value);

        SFFloatImpl f = new SFFloatImpl();
        // Commas separate tokens like spaces; 7 is ignored.
        f.parseFromXMLAttributeString(" 2.5, 7");
        assertEquals(2.5f, f.getValue(), 0);
        SFInt32Impl i = new SFInt32Impl();
        i.parseFromXMLAttributeString("-1");
        assertEquals(-1, i.getValue());
        try {
            // SFInt32 rejects "1.5" with NumberFormatException, but MFInt32 below truncates 2.9 to
            // 2 and -2.9 to -2.
            i.parseFromXMLAttributeString("1.5");
            throw new AssertionError("an SFInt32 took 1.5");
        } catch (NumberFormatException expected) {
        }
        SFTimeImpl t = new SFTimeImpl();
        t.parseFromXMLAttributeString("1e3");
        assertEquals(1000.0, t.getValue(), 0);
        SFStringImpl s = new SFStringImpl();
        // The string is kept as written, with its spaces and quotes.
        s.parseFromXMLAttributeString(" Front \"door\" ");
        assertEquals(" Front \"door\" ", s.getValue());

        SFVec3fImpl v = new SFVec3fImpl();
        v.parseFromXMLAttributeString("1,2 3");
        assertArrayEquals(new float[] {1, 2, 3}, v.getValue(), 0);
        SFRotationImpl r = new SFRotationImpl();
        // The default rotation is the z axis with angle 0.
        assertArrayEquals(new float[] {0, 0, 1, 0}, r.getValue(), 0);
        r.parseFromXMLAttributeString("0 1 0 1.57");
        assertArrayEquals(new float[] {0, 1, 0, 1.57f}, r.getValue(), 0);
    }

    @Test
    public void listFieldsParseGetSetAddAndRemove() {
        MFInt32Impl ints = new MFInt32Impl();
        ints.parseFromXMLAttributeString("0 1 2.9 -2.9 1 -1");
        assertArrayEquals(new int[] {0, 1, 2, -2, 1, -1}, ints.value);
        ints.removeValue(1);
        assertArrayEquals("only the first match goes", new int[] {0, 2, -2, 1, -1}, ints.value);
        // Removing 7, which is not in the list, leaves it unchanged.
        ints.removeValue(7);
        ints.addValue(5);
        ints.set1Value(0, 9);
        int[] out = new int[ints.size()];
        // getValue fills the array passed in, sized here by size().
        ints.getValue(out);
        assertArrayEquals(new int[] {9, 2, -2, 1, -1, 5}, out);
        assertEquals(5, ints.get1Value(5));

        MFVec3fImpl points = new MFVec3fImpl();
        // Seven floats make two triples; the leftover 4 is dropped.
        points.parseFromXMLAttributeString("0 0 0, 1 2 3, 4");
        assertEquals("a trailing partial triple is dropped", 2, points.size());
        assertArrayEquals(new float[] {1, 2, 3}, points.get1Value(1), 0);
        float[] added = {7, 8, 9};
        points.addValue(added);
        points.removeValue(points.get1Value(0));
        assertEquals(2, points.size());
        // assertSame shows that the list holds the added array itself.
        assertSame(added, points.get1Value(1));

        MFColorImpl colors = new MFColorImpl();
        colors.parseFromXMLAttributeString("1 0 0 0 1 0");
        assertArrayEquals(new float[] {0, 1, 0}, colors.get1Value(1), 0);
        MFStringImpl strings = new MFStringImpl();
        // Both double and single quotes are stripped from each token.
        strings.parseFromXMLAttributeString("\"EXAMINE\" 'ANY'");
        strings.addValue("FLY");
        strings.removeValue("EXAMINE");
        assertArrayEquals(new String[] {"ANY", "FLY"}, strings.value);
        MFBoolImpl bools = new MFBoolImpl();
        bools.parseFromXMLAttributeString("true false true");
        bools.removeValue(false);
        assertArrayEquals(new boolean[] {true, true}, bools.value);
        MFLongImpl longs = new MFLongImpl();
        // 9000000000 is beyond the int range, and MFLong keeps it whole.
        longs.parseFromXMLAttributeString("9000000000");
        assertEquals(9000000000L, longs.get1Value(0));

        MFNodeImpl nodes = new MFNodeImpl();
        BaseX3DScene scene = new BaseX3DScene();
        X3DNode a = scene.createNode("Group"), b = scene.createNode("Group");
        nodes.addValue(a);
        nodes.addValue(b);
        nodes.addValue(a);
        // Only the first a is removed, so the later a stays after b.
        nodes.removeValue(a);
        assertArrayEquals(new X3DNode[] {b, a}, nodes.value);
    }
}

/*
 * Checks how FloatGeometry turns parsed X3D geometry nodes into flat triangle arrays. Each test
 * writes a one-Shape scene as X3D text, parses it with X3DXMLParser into a BaseX3DScene, takes the
 * Shape's geometry node and passes it to a FloatGeometry Make method. The returned Model holds
 * positions and normals as x, y, z floats, three vertices per triangle. The helpers count
 * triangles, sum their areas in the z=0 plane and read single vertex normals, so the assertions do
 * not depend on how the vertices are ordered inside a face.
 */
package ch.epfl.ic.iu.x3d.jogl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DScene;
import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;
import ch.epfl.ic.iu.x3d.sai.geometry3d.BoxImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.ConeImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.CylinderImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.IndexedFaceSetImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.SphereImpl;
import ch.epfl.ic.iu.x3d.sai.shape.ShapeImpl;

import java.io.StringReader;

import org.junit.Test;

public class FloatGeometryTest {

    /** The geometry of the one Shape in the scene. */
    static Object geometry(String shapeContent) {
        // The wrapper holds exactly one root Shape, so after parse the Shape is element 0 of
        // rootNodes; content that yields another geometry type fails at the caller's cast.
        BaseX3DScene s = new BaseX3DScene();
        new X3DXMLParser(new StringReader("<X3D><Scene><Shape>" + shapeContent
                + "</Shape></Scene></X3D>"), s).parse();
        return ((ShapeImpl) s.rootNodes.elementAt(0)).geometry.value;
    }

    /**
     * Every face set here indexes the same six POINTS; attributes go inside the IndexedFaceSet tag
     * and children after its Coordinate.
     */
    static FloatGeometry.Model faces(String attributes, String children) {
        return FloatGeometry.MakeFaceSet((IndexedFaceSetImpl) geometry("<IndexedFaceSet "
                + attributes + "><Coordinate point='" + POINTS + "'/>" + children
                + "</IndexedFaceSet>"));
    }

    static int triangles(FloatGeometry.Model m) {
        // Equal lengths mean one normal per vertex; each triangle takes nine floats, so 108 floats
        // give 12 triangles.
        assertEquals(m.positions.length, m.normals.length);
        return m.positions.length / 9;
    }

    /**
     * Every normal has length 1 and does not point back to the origin, the primitive's centre (a
     * cone's apex normals are level with it).
     */
    static void assertOutwardUnitNormals(FloatGeometry.Model m) {
        for (int i = 0; i < m.normals.length; i += 3) {
            float[] n = {m.normals[i], m.normals[i + 1], m.normals[i + 2]};
            // Unit length within 1e-5; the dot product with the vertex position below is zero or
            // more, so a normal perpendicular to its position, as at a cone apex, still passes.
            assertEquals(1, Math.sqrt(n[0] * n[0] + n[1] * n[1] + n[2] * n[2]), 1e-5);
            assertTrue(n[0] * m.positions[i] + n[1] * m.positions[i + 1]
                    + n[2] * m.positions[i + 2] > -1e-6);
        }
    }

    @Test
    public void primitivesGiveTheirTrianglesWithOutwardNormals() {
        FloatGeometry.Model box = FloatGeometry.MakeBox((BoxImpl) geometry("<Box/>"));
        // Twelve triangles: two for each of a box's six faces.
        assertEquals(12, triangles(box));
        assertOutwardUnitNormals(box);
        FloatGeometry.Model sphere = FloatGeometry.MakeSphere((SphereImpl) geometry("<Sphere/>"));
        assertEquals(80, triangles(sphere));
        assertOutwardUnitNormals(sphere);
        // Each sphere vertex must lie at distance 1 from the origin.
        for (int i = 0; i < sphere.positions.length; i += 3) {
            assertEquals(1, Math.sqrt(sphere.positions[i] * sphere.positions[i]
                    + sphere.positions[i + 1] * sphere.positions[i + 1]
                    + sphere.positions[i + 2] * sphere.positions[i + 2]), 1e-5);
        }
        FloatGeometry.Model cone = FloatGeometry.MakeCone((ConeImpl) geometry("<Cone/>"));
        assertEquals(16, triangles(cone));
        assertOutwardUnitNormals(cone);
        // With side='false' the cone gives 8 of its 16 triangles.
        assertEquals(8, triangles(FloatGeometry.MakeCone((ConeImpl) geometry("<Cone side='false'/>"))));
        assertEquals(64, triangles(FloatGeometry.MakeCylinder((CylinderImpl) geometry("<Cylinder/>"))));
        FloatGeometry.Model open = FloatGeometry.MakeCylinder(
                (CylinderImpl) geometry("<Cylinder solid='false' top='false'/>"));
        // With solid='false' and top='false' the cylinder gives 24 triangles instead of the
        // default 64.
        assertEquals(24, triangles(open));
        assertOutwardUnitNormals(open);
    }

    // An L: a 2x2 square less its top right quarter, in the z=0 plane.
    static final String POINTS = "0 0 0 2 0 0 2 1 0 1 1 0 1 2 0 0 2 0";

    /** The sum of the triangles' areas. */
    static double area(FloatGeometry.Model m) {
        double sum = 0;
        float[] p = m.positions;
        // Half the absolute 2D cross product of two edges, with z ignored because every point has
        // z=0; for (0,0), (2,0), (2,1) it gives (2*1 - 2*0) / 2 = 1.
        for (int i = 0; i < p.length; i += 9) {
            sum += Math.abs((p[i + 3] - p[i]) * (p[i + 7] - p[i + 1])
                    - (p[i + 6] - p[i]) * (p[i + 4] - p[i + 1])) / 2;
        }
        return sum;
    }

    @Test
    public void triangulatesConvexAndConcaveFacesWithTheirFaceNormal() {
        // Points 0, 1, 2, 5 are (0,0), (2,0), (2,1), (0,2), a quadrilateral of area 3 that is
        // split into 2 triangles; its counter-clockwise order gives the normal +z.
        FloatGeometry.Model quad = faces("coordIndex='0 1 2 5 -1'", "");
        assertEquals(2, triangles(quad));
        assertEquals(3, area(quad), 1e-6);
        for (int i = 0; i < quad.normals.length; i += 3) {
            assertArrayEquals(new float[] {0, 0, 1},
                    new float[] {quad.normals[i], quad.normals[i + 1], quad.normals[i + 2]}, 1e-6f);
        }
        // With no -1 terminator, the six L corners form one face; n-2 = 4 triangles of total area
        // 3 means none covers the missing quarter at the reflex corner (1,1).
        FloatGeometry.Model l = faces("coordIndex='0 1 2 3 4 5'", "");
        assertEquals(4, triangles(l));
        assertEquals("the triangles cover the L and nothing else", 3, area(l), 1e-6);
        // Face 0 1 2 gives 1 triangle of area 1, face 3 4 is dropped, and the pentagon 2 3 4 5 0
        // gives 3 triangles of area 2: 4 triangles, area 3.
        FloatGeometry.Model two = faces("coordIndex='0 1 2 -1 3 4 -1 2 3 4 5 0 -1'", "");
        assertEquals("the two-point face is dropped", 4, triangles(two));
        assertEquals(3, area(two), 1e-6);
    }

    /** The normal of vertex v of the model. */
    static float[] normal(FloatGeometry.Model m, int v) {
        // Vertex v's normal lies at floats 3v to 3v+2, in the order the model emits vertices.
        return new float[] {m.normals[v * 3], m.normals[v * 3 + 1], m.normals[v * 3 + 2]};
    }

    @Test
    public void takesExplicitNormalsByVertexByIndexOrByFace() {
        // Six normals, indices 0 to 5: +x, +y, +z, -x, -y, -z.
        String normals = "<Normal vector='1 0 0 0 1 0 0 0 1 -1 0 0 0 -1 0 0 0 -1'/>";
        // With no normalIndex, each vertex takes the normal of its point.
        FloatGeometry.Model byPoint = faces("coordIndex='0 1 2 -1 3 4 5 -1'", normals);
        // Vertex 5 is the third corner of face 3 4 5, whose point 5 takes normal 5, (0,0,-1).
        assertArrayEquals(new float[] {0, 0, -1}, normal(byPoint, 5), 0);
        FloatGeometry.Model indexed =
                faces("coordIndex='0 1 2 -1' normalIndex='4 4 3 -1'", normals);
        // Vertex 2 takes the third normalIndex entry, 3, which is (-1,0,0).
        assertArrayEquals(new float[] {-1, 0, 0}, normal(indexed, 2), 0);
        FloatGeometry.Model perFace =
                faces("coordIndex='0 1 2 -1 3 4 5 -1' normalPerVertex='false'", normals);
        // Per face, the second face takes normal 1, (0,1,0), and vertex 3 is that face's first
        // corner.
        assertArrayEquals(new float[] {0, 1, 0}, normal(perFace, 3), 0);
        FloatGeometry.Model perFaceIndexed = faces(
                "coordIndex='0 1 2 -1 3 4 5 -1' normalPerVertex='false' normalIndex='5 2'", normals);
        // Per face with normalIndex '5 2', the second face takes normal 2, (0,0,1).
        assertArrayEquals(new float[] {0, 0, 1}, normal(perFaceIndexed, 3), 0);
    }
}

/*
 * Builds flat triangle lists for rendering: each Make method fills a position array and a parallel
 * normal array with 9 floats per triangle and wraps them in a Model, with no index buffer. The
 * cone, sphere, box and cylinder are fixed shapes spanning -1 to 1 on each axis, with 8 segments
 * around the Y axis where round, and only the cone and cylinder read flags from their node to
 * choose which parts to emit. An indexed face set is split into faces at -1 entries, and each face
 * is projected onto a 2D basis in its plane. TriangulateFace then cuts it recursively along inner
 * diagonals, using PointInPoly2d and DoLineLineIntersect2D for its tests and
 * FaceTriangulatorNormalAssigner for authored normals. Each generator first counts triangles to
 * size its arrays, then writes through a running float offset.
 */
package ch.epfl.ic.iu.x3d.jogl;

import ch.epfl.ic.iu.x3d.sai.geometry3d.BoxImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.ConeImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.CylinderImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.IndexedFaceSetImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.SphereImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.ColorImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.ColorRGBAImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.CoordinateImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.NormalImpl;

/**
 * Utility class to generate float arrays for vertex positions and normals.
 * 
 * @see Model
 */
public class FloatGeometry {

  /**
   * Emits up to 16 triangles: 8 side triangles from a ring of radius 1 at y=-1 up to an apex at
   * (0,1,0), and 8 bottom triangles fanned around (0,-1,0), each group only when its flag is set.
   * With both flags off the arrays have length 0.
   */
  public static Model MakeCone(ConeImpl cone) {
    int polys = 0;
    if (cone.side.value) polys += 8;
    if (cone.bottom.value) polys += 8;
    // Each triangle takes 3 vertices of 3 floats, so with both flags set each array holds 16*9 =
    // 144 floats.
    float[] pos = new float[polys * 3 * 3];
    float[] norm = new float[polys * 3 * 3];
    int vert = 0;
    if (cone.side.value) for (int i = 0; i < 8; i++) {
      // The step angle is PI/8*2 = 45 degrees; for i=0 this vertex is (1,-1,0) and the third
      // vertex below sits at 45 degrees, (0.707,-1,0.707). Rim normals are horizontal and radial
      // and ignore the slope of the side.
      pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
      pos[vert + 1] = -1;
      pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
      norm[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
      norm[vert + 1] = 0;
      norm[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
      vert += 3;
      pos[vert + 0] = 0;
      pos[vert + 1] = 1;
      pos[vert + 2] = 0;
      // The apex has no single direction, so it takes the radial normal halfway between the two
      // rim vertices, 22.5 degrees for i=0, which gives each side triangle its own apex normal.
      norm[vert + 0] = (float)Math.cos(Math.PI/8 * (i+0.5) * 2);
      norm[vert + 1] = 0;
      norm[vert + 2] = (float)Math.sin(Math.PI/8 * (i+0.5) * 2);
      vert += 3;
      pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
      pos[vert + 1] = -1;
      pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
      norm[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
      norm[vert + 1] = 0;
      norm[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
      vert += 3;
    }

    // Bottom cap: rim vertex i, rim vertex i+1, then the centre, all with normal straight down.
    // vert carries on from where the side loop stopped, so the cap triangles follow the side
    // triangles in the arrays.
    if (cone.bottom.value) for (int i = 0; i < 8; i++) {
      pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
      pos[vert + 1] = -1;
      pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
      norm[vert + 0] = 0;
      norm[vert + 1] = -1;
      norm[vert + 2] = 0;
      vert += 3;
      pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
      pos[vert + 1] = -1;
      pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
      norm[vert + 0] = 0;
      norm[vert + 1] = -1;
      norm[vert + 2] = 0;
      vert += 3;
      pos[vert + 0] = 0;
      pos[vert + 1] = -1;
      pos[vert + 2] = 0;
      norm[vert + 0] = 0;
      norm[vert + 1] = -1;
      norm[vert + 2] = 0;
      vert += 3;
    }
    Model m = new Model();
    m.positions = pos;
    m.normals = norm;
    return m;
  }

  /**
   * Builds a unit sphere as 6 bands of 30 degrees in polar angle, measured from +Y, by 8 slices of
   * 45 degrees. The top and bottom bands are single triangles to the poles and the 4 middle bands
   * are two triangles per slice, giving 8 + 8 + 4*8*2 = 80.
   */
  public static Model MakeSphere(SphereImpl sph) {
    int polys = 80;
    float[] pos = new float[polys * 3 * 3];
    float[] norm = new float[polys * 3 * 3];
    int vert = 0;
    for (int i = 0; i < 6; i++)
    for (int j = 0; j < 8; j++) {
      if (i == 0) {
        // A point at slice j and polar angle t is (cos(45j)*sin t, cos t, sin(45j)*sin t); for
        // i=0, t is 30 degrees, which gives a ring of radius 0.5 at y=0.866.
        pos[vert + 0] = (float)Math.cos(Math.PI*0.25 * j) * (float)Math.sin(Math.PI/6 * (i+1));
        // Because the radius is 1, each normal is the position itself, copied after the float
        // cast.
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+1));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)Math.sin(Math.PI*0.25 * j) * (float)Math.sin(Math.PI/6 * (i+1));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;
          
        pos[vert + 0] = 0;
        norm[vert + 0] = 0;
        pos[vert + 1] = 1;
        norm[vert + 1] = 1;
        pos[vert + 2] = 0;
        norm[vert + 2] = 0;
        vert += 3;

        pos[vert + 0] = (float)Math.cos(Math.PI*0.25 * (j+1)) * (float)Math.sin(Math.PI/6 * (i+1));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+1));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)Math.sin(Math.PI*0.25 * (j+1)) * (float)Math.sin(Math.PI/6 * (i+1));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;
      } else if (i == 5) {
        pos[vert + 0] = (float)Math.cos(Math.PI*0.25 * (j+1)) * (float)Math.sin(Math.PI/6 * (i+0));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+0));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)Math.sin(Math.PI*0.25 * (j+1)) * (float)Math.sin(Math.PI/6 * (i+0));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;

        pos[vert + 0] = 0;
        norm[vert + 0] = 0;
        pos[vert + 1] = -1;
        norm[vert + 1] = -1;
        pos[vert + 2] = 0;
        norm[vert + 2] = 0;
        vert += 3;
  
        pos[vert + 0] = (float)Math.cos(Math.PI*0.25 * j) * (float)Math.sin(Math.PI/6 * (i+0));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+0));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)Math.sin(Math.PI*0.25 * j) * (float)Math.sin(Math.PI/6 * (i+0));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;
      } else {
        pos[vert + 0] = (float)Math.cos(Math.PI*0.25 * j) * (float)Math.sin(Math.PI/6 * i);
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+0));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)Math.sin(Math.PI*0.25 * j) * (float)Math.sin(Math.PI/6 * i);
        norm[vert + 2] = pos[vert + 2];
        vert += 3;

        pos[vert + 0] = (float)(Math.cos(Math.PI*0.25 * (j+1)) * Math.sin(Math.PI/6 * i));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+0));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)(Math.sin(Math.PI*0.25 * (j+1)) * Math.sin(Math.PI/6 * i));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;

        pos[vert + 0] = (float)(Math.cos(Math.PI*0.25 * (j+1)) * Math.sin(Math.PI/6 * (i+1)));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+1));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)(Math.sin(Math.PI*0.25 * (j+1)) * Math.sin(Math.PI/6 * (i+1)));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;

        pos[vert + 0] = (float)(Math.cos(Math.PI*0.25 * (j+1)) * Math.sin(Math.PI/6 * (i+1)));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+1));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)(Math.sin(Math.PI*0.25 * (j+1)) * Math.sin(Math.PI/6 * (i+1)));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;

        pos[vert + 0] = (float)(Math.cos(Math.PI*0.25 * j) * Math.sin(Math.PI/6 * (i+1)));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * (i+1));
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)(Math.sin(Math.PI*0.25 * j) * Math.sin(Math.PI/6 * (i+1)));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;

        pos[vert + 0] = (float)(Math.cos(Math.PI*0.25 * j) * Math.sin(Math.PI/6 * i));
        norm[vert + 0] = pos[vert + 0];
        pos[vert + 1] = (float)Math.cos(Math.PI/6 * i);
        norm[vert + 1] = pos[vert + 1];
        pos[vert + 2] = (float)(Math.sin(Math.PI*0.25 * j) * Math.sin(Math.PI/6 * i));
        norm[vert + 2] = pos[vert + 2];
        vert += 3;
      }
    }
    Model m = new Model();
    m.positions = pos;
    m.normals = norm;
    return m;
  }

  /**
   * Writes quad corners 0-1-2-3 as the triangles 0,1,2 and 2,3,0, 18 floats from offset vert, and
   * returns the offset after them. A single normal taken from corners 0,1,2 is used for all six
   * vertices, so the corners must be coplanar for it to suit the second triangle too.
   */
  static int FillQuadPos(float[][] corners, int vert, float[] pos, float[] norm) 
  {
    float n[] = new float[3];
    CalculateNormalFromPoints(corners[0], corners[1], corners[2], n);
    pos[vert + 0] = corners[0][0];
    pos[vert + 1] = corners[0][1];
    pos[vert + 2] = corners[0][2];
    norm[vert + 0] = n[0];
    norm[vert + 1] = n[1];
    norm[vert + 2] = n[2];
    vert += 3;
    pos[vert + 0] = corners[1][0];
    pos[vert + 1] = corners[1][1];
    pos[vert + 2] = corners[1][2];
    norm[vert + 0] = n[0];
    norm[vert + 1] = n[1];
    norm[vert + 2] = n[2];
    vert += 3;
    pos[vert + 0] = corners[2][0];
    pos[vert + 1] = corners[2][1];
    pos[vert + 2] = corners[2][2];
    norm[vert + 0] = n[0];
    norm[vert + 1] = n[1];
    norm[vert + 2] = n[2];
    vert += 3;
    // Corner 2 is written again as the first vertex of the second triangle.
    pos[vert + 0] = corners[2][0];
    pos[vert + 1] = corners[2][1];
    pos[vert + 2] = corners[2][2];
    norm[vert + 0] = n[0];
    norm[vert + 1] = n[1];
    norm[vert + 2] = n[2];
    vert += 3;
    pos[vert + 0] = corners[3][0];
    pos[vert + 1] = corners[3][1];
    pos[vert + 2] = corners[3][2];
    norm[vert + 0] = n[0];
    norm[vert + 1] = n[1];
    norm[vert + 2] = n[2];
    vert += 3;
    pos[vert + 0] = corners[0][0];
    pos[vert + 1] = corners[0][1];
    pos[vert + 2] = corners[0][2];
    norm[vert + 0] = n[0];
    norm[vert + 1] = n[1];
    norm[vert + 2] = n[2];
    vert += 3;
    return vert;
  }

  /**
   * Emits the cube from -1 to 1 on each axis as 6 quads via FillQuadPos, 12 triangles in 108
   * floats per array. One corners array is reused for every face; FillQuadPos copies its values
   * into pos before the next face overwrites them.
   */
  public static Model MakeBox(BoxImpl box) {
    int polys = 12;
    float[] pos = new float[polys * 3 * 3];
    float[] norm = new float[polys * 3 * 3];
    int vert = 0;
    float[][] corners = new float[4][3];
    // Face x=-1: with corners (-1,-1,-1),(-1,-1,1),(-1,1,1), CalculateNormalFromPoints takes
    // a=(0,0,-2) and b=(0,2,0) and yields (-1,0,0), pointing out of the cube.
    corners[0][0] = -1;
    corners[0][1] = -1;
    corners[0][2] = -1;
    corners[1][0] = -1;
    corners[1][1] = -1;
    corners[1][2] =  1;
    corners[2][0] = -1;
    corners[2][1] =  1;
    corners[2][2] =  1;
    corners[3][0] = -1;
    corners[3][1] =  1;
    corners[3][2] = -1;
    vert = FillQuadPos(corners, vert, pos, norm);
    // Face y=-1, normal (0,-1,0).
    corners[0][0] = -1;
    corners[0][1] = -1;
    corners[0][2] = -1;
    corners[1][0] =  1;
    corners[1][1] = -1;
    corners[1][2] = -1;
    corners[2][0] =  1;
    corners[2][1] = -1;
    corners[2][2] =  1;
    corners[3][0] = -1;
    corners[3][1] = -1;
    corners[3][2] =  1;
    vert = FillQuadPos(corners, vert, pos, norm);

    // Face z=-1, normal (0,0,-1).
    corners[0][0] = -1;
    corners[0][1] = -1;
    corners[0][2] = -1;
    corners[1][0] = -1;
    corners[1][1] =  1;
    corners[1][2] = -1;
    corners[2][0] =  1;
    corners[2][1] =  1;
    corners[2][2] = -1;
    corners[3][0] =  1;
    corners[3][1] = -1;
    corners[3][2] = -1;
    vert = FillQuadPos(corners, vert, pos, norm);

    // Face z=+1, normal (0,0,1).
    corners[0][0] =  1;
    corners[0][1] =  1;
    corners[0][2] =  1;
    corners[1][0] = -1;
    corners[1][1] =  1;
    corners[1][2] =  1;
    corners[2][0] = -1;
    corners[2][1] = -1;
    corners[2][2] =  1;
    corners[3][0] =  1;
    corners[3][1] = -1;
    corners[3][2] =  1;
    vert = FillQuadPos(corners, vert, pos, norm);

    // Face y=+1, normal (0,1,0).
    corners[0][0] =  1;
    corners[0][1] =  1;
    corners[0][2] =  1;
    corners[1][0] =  1;
    corners[1][1] =  1;
    corners[1][2] = -1;
    corners[2][0] = -1;
    corners[2][1] =  1;
    corners[2][2] = -1;
    corners[3][0] = -1;
    corners[3][1] =  1;
    corners[3][2] =  1;
    vert = FillQuadPos(corners, vert, pos, norm);

    // Face x=+1, normal (1,0,0).
    corners[0][0] =  1;
    corners[0][1] =  1;
    corners[0][2] =  1;
    corners[1][0] =  1;
    corners[1][1] = -1;
    corners[1][2] =  1;
    corners[2][0] =  1;
    corners[2][1] = -1;
    corners[2][2] = -1;
    corners[3][0] =  1;
    corners[3][1] =  1;
    corners[3][2] = -1;
    vert = FillQuadPos(corners, vert, pos, norm);
    Model m = new Model();
    m.positions = pos;
    m.normals = norm;
    return m; 
  }
  
  /**
   * Emits a radius 1 cylinder from y=-1 to y=1 with 8 segments: 16 side triangles, 8 top and 8
   * bottom, each part only when its flag is set. When solid is set, every triangle is emitted a
   * second time with two vertices swapped and the normal negated. With all flags on that makes
   * (16+8+8)*2 = 64 triangles, 576 floats per array.
   */
  public static Model MakeCylinder(CylinderImpl cyl) {
    int polys = 0;
    if (cyl.side.value)  polys += 16;
    if (cyl.top.value)  polys += 8;
    if (cyl.bottom.value)  polys += 8;
    // The doubling applies after the per-part sums because each part's loop writes its solid twins
    // right after its own triangles.
    if (cyl.solid.value)  polys *= 2;
    float[] pos = new float[polys * 3 * 3];
    float[] norm = new float[polys * 3 * 3];
    int vert = 0;
    if (cyl.side.value)
      for (int i = 0; i < 8; i++) {
        // Side segment i covers 45i to 45(i+1) degrees as the triangles (i bottom, i top, i+1
        // bottom) and (i+1 top, i+1 bottom, i top), all with horizontal radial normals.
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        pos[vert + 1] = -1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        norm[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        norm[vert + 1] = 0;
        norm[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        vert += 3;
  
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        pos[vert + 1] = 1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        norm[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        norm[vert + 1] = 0;
        norm[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        vert += 3;
  
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        pos[vert + 1] = -1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        norm[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        norm[vert + 1] = 0;
        norm[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        vert += 3;
  
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        pos[vert + 1] = 1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        norm[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        norm[vert + 1] = 0;
        norm[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        vert += 3;
  
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        pos[vert + 1] = -1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        norm[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        norm[vert + 1] = 0;
        norm[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        vert += 3;
        
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        pos[vert + 1] = 1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        norm[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        norm[vert + 1] = 0;
        norm[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        vert += 3;
  
        if (cyl.solid.value) {
          // The same two side triangles with their second and third vertices swapped and normals
          // pointing toward the axis, so every side triangle has an inward-facing twin.
          pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
          pos[vert + 1] = -1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
          norm[vert + 0] = -(float)Math.cos(Math.PI/8 * i * 2);
          norm[vert + 1] = 0;
          norm[vert + 2] = -(float)Math.sin(Math.PI/8 * i * 2);
          vert += 3;

          pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
          pos[vert + 1] = -1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
          norm[vert + 0] = -(float)Math.cos(Math.PI/8 * (i+1) * 2);
          norm[vert + 1] = 0;
          norm[vert + 2] = -(float)Math.sin(Math.PI/8 * (i+1) * 2);
          vert += 3;
    
          pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
          pos[vert + 1] = 1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
          norm[vert + 0] = -(float)Math.cos(Math.PI/8 * i * 2);
          norm[vert + 1] = 0;
          norm[vert + 2] = -(float)Math.sin(Math.PI/8 * i * 2);
          vert += 3;
    
          pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
          pos[vert + 1] = 1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
          norm[vert + 0] = -(float)Math.cos(Math.PI/8 * (i+1) * 2);
          norm[vert + 1] = 0;
          norm[vert + 2] = -(float)Math.sin(Math.PI/8 * (i+1) * 2);
          vert += 3;
    
          pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
          pos[vert + 1] = 1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
          norm[vert + 0] = -(float)Math.cos(Math.PI/8 * i * 2);
          norm[vert + 1] = 0;
          norm[vert + 2] = -(float)Math.sin(Math.PI/8 * i * 2);
          vert += 3;

          pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
          pos[vert + 1] = -1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
          norm[vert + 0] = -(float)Math.cos(Math.PI/8 * (i+1) * 2);
          norm[vert + 1] = 0;
          norm[vert + 2] = -(float)Math.sin(Math.PI/8 * (i+1) * 2);
          vert += 3;
        }
      }
    
    if (cyl.top.value)
      for (int i = 0; i < 8; i++) {
        // Top cap fan: rim i, centre (0,1,0), rim i+1, normal +Y.
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        pos[vert + 1] = 1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        norm[vert + 0] = 0;
        norm[vert + 1] = 1;
        norm[vert + 2] = 0;
        vert += 3;
        
        pos[vert + 0] = 0;
        pos[vert + 1] = 1;
        pos[vert + 2] = 0;
        norm[vert + 0] = 0;
        norm[vert + 1] = 1;
        norm[vert + 2] = 0;
        vert += 3;

        pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        pos[vert + 1] = 1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        norm[vert + 0] = 0;
        norm[vert + 1] = 1;
        norm[vert + 2] = 0;
        vert += 3;
  
        if (cyl.solid.value) {
          // Twin of the top triangle with centre and rim i+1 swapped and normal -Y.
          pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
          pos[vert + 1] = 1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
          norm[vert + 0] = 0;
          norm[vert + 1] = -1;
          norm[vert + 2] = 0;
          vert += 3;

          pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
          pos[vert + 1] = 1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
          norm[vert + 0] = 0;
          norm[vert + 1] = -1;
          norm[vert + 2] = 0;
          vert += 3;

          pos[vert + 0] = 0;
          pos[vert + 1] = 1;
          pos[vert + 2] = 0;
          norm[vert + 0] = 0;
          norm[vert + 1] = -1;
          norm[vert + 2] = 0;
          vert += 3;
        }
      }


    if (cyl.bottom.value)
      for (int i = 0; i < 8; i++) {
        // Bottom cap fan: rim i, rim i+1, centre (0,-1,0), normal -Y, which mirrors the top cap's
        // order.
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
        pos[vert + 1] = -1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
        norm[vert + 0] = 0;
        norm[vert + 1] = -1;
        norm[vert + 2] = 0;
        vert += 3;
        
        pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
        pos[vert + 1] = -1;
        pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
        norm[vert + 0] = 0;
        norm[vert + 1] = -1;
        norm[vert + 2] = 0;
        vert += 3;
        
        pos[vert + 0] = 0;
        pos[vert + 1] = -1;
        pos[vert + 2] = 0;
        norm[vert + 0] = 0;
        norm[vert + 1] = -1;
        norm[vert + 2] = 0;
        vert += 3;
  
        if (cyl.solid.value) {
          // Twin of the bottom triangle with the last two vertices swapped and normal +Y.
          pos[vert + 0] = (float)Math.cos(Math.PI/8 * i * 2);
          pos[vert + 1] = -1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * i * 2);
          norm[vert + 0] = 0;
          norm[vert + 1] = 1;
          norm[vert + 2] = 0;
          vert += 3;

          pos[vert + 0] = 0;
          pos[vert + 1] = -1;
          pos[vert + 2] = 0;
          norm[vert + 0] = 0;
          norm[vert + 1] = 1;
          norm[vert + 2] = 0;
          vert += 3;

          pos[vert + 0] = (float)Math.cos(Math.PI/8 * (i+1) * 2);
          pos[vert + 1] = -1;
          pos[vert + 2] = (float)Math.sin(Math.PI/8 * (i+1) * 2);
          norm[vert + 0] = 0;
          norm[vert + 1] = 1;
          norm[vert + 2] = 0;
          vert += 3;
        }
      }
    
    Model m = new Model();
    m.positions = pos;
    m.normals = norm;
    return m;
  }
  
  /**
   * Result of every generator: positions and normals are parallel arrays of equal length, read
   * three vertices at a time as independent triangles, so vertex k of triangle t starts at float
   * (t*3+k)*3.
   */
  public static class Model {
    /**
     * Positions for each vertex.
     * Each triplet of consecutive floats describes
     * the X, Y and Z coordinates of a vertex.
     *
     * e.g. 
     * For the i-th vertex with coordinates (x,y,z):
     * positions[i * 3 + 0] = x;
     * positions[i * 3 + 1] = y;
     * positions[i * 3 + 2] = z;
     */
    public float[] positions;

    /**
     * Normal for each vertex.
     * Each triplet of consecutive floats describes
     * the X, Y and Z coordinates of a normal.
     *
     * e.g. 
     * For the i-th vertex with normal (nx,ny,nz):
     * normals[i * 3 + 0] = nx;
     * normals[i * 3 + 1] = ny;
     * normals[i * 3 + 2] = nz;
     */
    public float[] normals;

  }

  // Counts the polygon edges crossed by the vertical ray above (x, y); odd means inside.
  public static boolean PointInPoly2d(float[] vert, int[] ind, int count, float x, float y ) {
    // vert holds 2D points at index*2 and index*2+1, and ind maps the count polygon vertices to
    // those points.
    int crossings = 0;

    for (int i = 0; i < count; i++) {
        // The edge runs from the previous vertex j to vertex i, wrapping so that vertex 0 pairs
        // with the last vertex.
        int j = i - 1;
        if (j < 0) { j = count - 1; }
        float xj = vert[ind[j] * 2];
        float yj = vert[ind[j] * 2 + 1];
        float xi = vert[ind[i] * 2];
        float yi = vert[ind[i] * 2 + 1];
        // The x test is half-open, so a ray through a shared vertex counts only one of its two
        // edges. A vertical edge never passes it, and && then skips the division by zero in xi -
        // xj. Example: square (0,0),(2,0),(2,2),(0,2) and point (1,1): the bottom edge gives y=0,
        // not above; the top edge gives 2, above; the vertical edges are skipped; one crossing
        // means inside.
        if ((x > xj && x <= xi || x > xi && x <= xj) && (yi - yj) / (xi - xj) * (x - xj) + yj > y) {
          crossings++;
        }
    }
    return crossings % 2 == 1;
  }

  /**
   * Recursively triangulates one polygon: ind lists its point indices in order, vert holds their
   * 2D projection at index*2, rawVert their 3D positions, and vertInd the matching coordIndex
   * positions for normal lookups. Triangles go into outPositions and outNormals from float offset
   * nextVert, and the offset after the last is returned. Each split turns n vertices into halves
   * of a and b with a + b = n + 2, so a full run writes n - 2 triangles, the number MakeFaceSet
   * reserves per face.
   */
  public static int TriangulateFace(float[] vert, int[] ind, int count, float[] outPositions, float[] outNormals, int nextVert, float[][] rawVert, FaceTriangulatorNormalAssigner nAssign, int faceIndex, int[] vertInd) {
    // The base case reads ind[0..2]; MakeFaceSet passes only faces of 3 or more vertices and every
    // split below keeps at least 3 on each side. The flat normal from the 3D points is the
    // fallback, which getNormal replaces only when the node carries normals.
    if (count <= 3) {
      float[] normal = new float[3];
      CalculateNormalFromPoints(rawVert[ind[0]], rawVert[ind[1]], rawVert[ind[2]], normal);
      for (int i = 0; i < 3; i++) {
        // getNormal overwrites normal in place, so with authored normals each vertex gets its own;
        // without them the flat normal stays for all three.
        nAssign.getNormal(normal, faceIndex, vertInd[i]);
        outPositions[nextVert + 0] = rawVert[ind[i]][0];
        outPositions[nextVert + 1] = rawVert[ind[i]][1];
        outPositions[nextVert + 2] = rawVert[ind[i]][2];
        outNormals[nextVert + 0] = normal[0];
        outNormals[nextVert + 1] = normal[1];
        outNormals[nextVert + 2] = normal[2];
        nextVert += 3;
      }
      return nextVert;
    }

    // Tries each vertex i in turn as one end of a splitting diagonal and takes the first diagonal
    // that passes every test.
    for (int i = 0; i < count; i++) {
      int previI = i - 1;
      if (previI < 0) previI = count - 1;
      int nextI = i + 1;
      if (nextI >= count) nextI = 0;

      // z starts at i+2, and stops before the last vertex when i is 0, so that i-z is never an
      // edge of the polygon. The diagonal's midpoint must lie inside the polygon, which rejects
      // diagonals that run outside concave regions.
      for (int z = i + 2; z < (i == 0 ? count - 1 : count); z++) {
        if (!PointInPoly2d(vert, ind, count, (vert[ind[z] * 2 + 0] + vert[ind[i] * 2 + 0]) / 2, (vert[ind[z] * 2 + 1] + vert[ind[i] * 2 + 1]) / 2))
          continue;

        // The loop below tests the edges from 0 to count-1 in order; the closing edge from the
        // last vertex back to vertex 0 is tested here instead. This test is skipped when i or z is
        // vertex 0 or the last vertex, because DoLineLineIntersect2D counts touching endpoints as
        // crossings and a shared endpoint would always fail.
        if ((0 == z) || (count - 1 == z) || (0 == i) || (count - 1 == i) || !DoLineLineIntersect2D(vert[ind[i] * 2], vert[ind[i] * 2 + 1], vert[ind[z] * 2], vert[ind[z] * 2 + 1], vert[ind[0] * 2], vert[ind[0] * 2 + 1], vert[ind[count - 1] * 2], vert[ind[count - 1] * 2 + 1])) {
          boolean invalid = false;
          // l starts at 1 so each edge previL-l is one of the inner edges; edges touching i or z
          // are skipped for the same endpoint reason.
          for (int l = 1; l < count; l++) {
            int previL = l - 1;
            if (l == i || l == z || previL == i || previL == z) continue;
            if (DoLineLineIntersect2D(vert[ind[i] * 2], vert[ind[i] * 2 + 1], vert[ind[z] * 2], vert[ind[z] * 2 + 1], vert[ind[l] * 2], vert[ind[l] * 2 + 1], vert[ind[previL] * 2], vert[ind[previL] * 2 + 1])) {
              invalid = true;
              break;
            }
          }
          if (invalid) continue;
          // Buffers of size count are enough because each half has at most count-1 vertices. The
          // first half walks forward from i to z inclusive, wrapping past the end.
          int[] ind2 = new int[count];
          int[] vInd2 = new int[count];
          int nind = 0;
          int ix = i;
          while (ix != z) {
            ind2[nind] = ind[ix];
            vInd2[nind] = vertInd[ix];
            nind++;
            ix++;
            if (ix >= count)
              ix = 0;
          }
          ind2[nind] = ind[z];
          vInd2[nind] = vertInd[z];
          nind++;

          // The first recursive call must finish before ind2 and vInd2 are refilled for the second
          // half.
          nextVert = TriangulateFace(vert, ind2, nind, outPositions, outNormals, nextVert, rawVert, nAssign, faceIndex, vInd2);

          // Second half: from z forward, around the end, back to i inclusive. For a convex quad
          // with i=0 and z=2 the halves are vertices 0,1,2 and 2,3,0.
          nind = 0;
          ix = z;
          while (ix != i) {
            ind2[nind] = ind[ix];
            vInd2[nind] = vertInd[ix];
            nind++;
            ix++;
            if (ix >= count)
              ix = 0;
          }
          ind2[nind] = ind[i];
          vInd2[nind] = vertInd[i];
          nind++;

          nextVert = TriangulateFace(vert, ind2, nind, outPositions, outNormals, nextVert, rawVert, nAssign, faceIndex, vInd2);
          return nextVert;
        } 
      } 
    } 
    // No valid diagonal found: the face is left untriangulated
    return nextVert;
  }

  /**
   * Tests whether segment (x1,y1)-(x2,y2) meets segment (x3,y3)-(x4,y4). uA/denom and uB/denom are
   * the crossing's fractions along each segment, and both must lie in [0,1]; comparing against
   * denom avoids the division. Ends are inclusive, so touching segments count. Example:
   * (0,0)-(2,2) against (0,2)-(2,0) gives uA = uB = -4 and denom = -8, fractions of 0.5, so true.
   */
  public static boolean DoLineLineIntersect2D(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
    float uA = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3));
    float uB = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3));
    float denom = ((y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1));
    // A negative denom flips every comparison: the fraction lies in [0,1] when its numerator lies
    // between denom and 0.
    if (denom < 0) {
      if (uA > 0) return false;
      if (uB > 0) return false;
      if (uA < denom) return false;
      if (uB < denom) return false;
    } else {
      if (uA < 0) return false;
      if (uB < 0) return false;
      if (uA > denom) return false;
      if (uB > denom) return false;
    }
    return true;
  }
   
  /**
   * Writes into normal the unit vector (p2 - p1) x (p0 - p1), built from the edges leaving p1. For
   * (-1,-1,-1),(-1,-1,1),(-1,1,1) that is (-4,0,0) before and (-1,0,0) after normalising.
   * Collinear points give a zero vector, and NormalizeVector then produces NaN.
   */
  public static void CalculateNormalFromPoints(float[] pos0, float[] pos1, float[] pos2, float[] normal) {
    float ax = pos0[0] - pos1[0];    
    float ay = pos0[1] - pos1[1];    
    float az = pos0[2] - pos1[2];    
    float bx = pos2[0] - pos1[0];    
    float by = pos2[1] - pos1[1];    
    float bz = pos2[2] - pos1[2];    
    
    // Each component is the negated component of a x b, which equals b x a.
    normal[0] = -(ay * bz - by * az);    
    normal[1] = ax * bz - bx * az;    
    normal[2] = -(ax * by - bx * ay);    

    NormalizeVector(normal);
  }

  /**
   * The same cross product applied to two given vectors, writing the unit vector pos1 x pos0.
   * MakeFaceSet uses it to get a second in-plane axis perpendicular to both the face normal and
   * the first axis.
   */
  public static void CalculateNormalFromVectors(float[] pos0, float[] pos1, float[] normal) {
    float ax = pos0[0];    
    float ay = pos0[1];    
    float az = pos0[2];    
    float bx = pos1[0];    
    float by = pos1[1];    
    float bz = pos1[2];    
    
    normal[0] = -(ay * bz - by * az);    
    normal[1] = ax * bz - bx * az;    
    normal[2] = -(ax * by - bx * ay);    

    NormalizeVector(normal);
  }

  /**
   * Scales vect in place to length 1 by dividing by its length; a zero vector yields 0/0 = NaN
   * components.
   */
  public static void NormalizeVector(float[] vect) {
    float sq = (float)Math.sqrt(vect[0] * vect[0] + vect[1] * vect[1] + vect[2] * vect[2]);
    vect[0] /= sq;
    vect[1] /= sq;
    vect[2] /= sq;
  }

  /**
   * Triangulates every face of the node and returns null when it has no coordinates or no
   * coordIndex. coord must be a CoordinateImpl whose point array the coordIndex entries index.
   * Faces are runs between -1 separators; runs shorter than 3 are skipped but still counted in
   * faceI, so face numbers match their order in coordIndex for per-face lookups.
   */
  public static Model MakeFaceSet(IndexedFaceSetImpl n) {
    if (n.coord.value == null) return null;
    if (n.coordIndex.value == null) return null;
    float[][] pos = ((CoordinateImpl)n.coord.value).point.value;
    int[] indBuf = new int[n.coordIndex.value.length];
    int[] indBufInd = new int[n.coordIndex.value.length];
    // 2D coordinates are stored per point index, so the buffer spans every point. Each face writes
    // only its own points before triangulating, and entries left from earlier faces are never read
    // through that face's ind.
    float[] poly2dBuf = new float[pos.length * 2];
    float[] normal = new float[3];
    float[] base0 = new float[3];
    float[] base1 = new float[3];
    float[] iVec = {0, 0, 0};
    // One assigner serves all faces and supplies the node's own normals where it has them.
    FaceTriangulatorNormalAssigner nAssign = new FaceTriangulatorNormalAssigner();
    nAssign.node = n;

    int inBuf2, faceI, polys, vert;
    // The first pass only counts triangles, faceLen - 2 per face of 3 or more, to size the output.
    // Example: [0,1,2,3,-1,4,5,6] holds a quad and a triangle, so 2 + 1 = 3 triangles and 27
    // floats per array.
    for (inBuf2 = 0, polys = 0, faceI = 0; inBuf2 < n.coordIndex.value.length; faceI++) {
      int faceLen = 0;
      while(inBuf2 < n.coordIndex.value.length && (n.coordIndex.value[inBuf2] != -1)) { 
        faceLen++; 
        inBuf2++;
      }
      if (faceLen >= 3)
        polys += faceLen - 2;
      // Steps past the -1 separator; at the end of the array the continue ends the loop, since
      // this header does not advance inBuf2.
      if (inBuf2 >= n.coordIndex.value.length || n.coordIndex.value[inBuf2] != -1) continue;
      inBuf2++;
    }
    float[] nPos = new float[polys * 3 * 3];
    float[] nNorm = new float[polys * 3 * 3];

    // The second pass repeats the split, and here the header's inBuf2++ skips each separator.
    // indBuf receives the face's point indices and indBufInd their positions in coordIndex.
    for (inBuf2 = 0, vert = 0, faceI = 0; inBuf2 < n.coordIndex.value.length; faceI++, inBuf2++) {
      int faceLen = 0;
      while(inBuf2 < n.coordIndex.value.length && (n.coordIndex.value[inBuf2] != -1)) { 
        indBuf[faceLen] = n.coordIndex.value[inBuf2];
        indBufInd[faceLen] = inBuf2;
        faceLen++; 
        inBuf2++;
      }
      
      if (faceLen >= 3) {
        // The plane normal comes from the first three points of the face, so those three must not
        // be collinear.
        CalculateNormalFromPoints(pos[indBuf[0]], pos[indBuf[1]], pos[indBuf[2]], normal);
        // Project the face onto 2D base vectors lying in its plane
        base0[0] = pos[indBuf[2]][0] - pos[indBuf[1]][0];
        base0[1] = pos[indBuf[2]][1] - pos[indBuf[1]][1];
        base0[2] = pos[indBuf[2]][2] - pos[indBuf[1]][2];
        // base1 = normal x base0, normalised, so base0 and base1 are perpendicular and both lie in
        // the face plane. base0 keeps the length of edge p1-p2, which scales one 2D axis uniformly
        // and leaves the inside and crossing tests unchanged.
        CalculateNormalFromVectors(base0, normal, base1);
        for (int v = 0; v < faceLen; v++) {
          // Each point's 2D coordinates are its dot products with the two axes; the offset of the
          // plane from the origin shifts all points of the face equally.
          poly2dBuf[indBuf[v] * 2 + 0] = 
           pos[indBuf[v]][0] * base0[0] +
           pos[indBuf[v]][1] * base0[1] +
           pos[indBuf[v]][2] * base0[2];
          poly2dBuf[indBuf[v] * 2 + 1] = 
           pos[indBuf[v]][0] * base1[0] +
           pos[indBuf[v]][1] * base1[1] +
           pos[indBuf[v]][2] * base1[2];
        }
        // vert advances by 9 per triangle written; a face for which no diagonal is found writes
        // fewer floats than were reserved, and the unwritten ones keep the array's initial zeros.
        vert = TriangulateFace(poly2dBuf, indBuf, faceLen, nPos, nNorm, vert, pos, nAssign, faceI, indBufInd);
      }
    }
    Model m = new Model();
    m.positions = nPos;
    m.normals = nNorm;
    return m;
  }

  /**
   * Supplies explicitly authored normals and colors from the node, chosen by its per-vertex flag
   * and its optional index array; an empty index array counts as absent. Per-face lookups use
   * faceIndex, and per-vertex lookups use the coordIndex position.
   */
  static class FaceTriangulatorNormalAssigner
  {
    /**
     * Face set whose normal, color and index fields are read; it must be set before the first
     * lookup, as MakeFaceSet does.
     */
    IndexedFaceSetImpl node;

    /**
     * Overwrites normal with the authored vector for this face or vertex and leaves it untouched
     * when the node has no normal node. faceIndex counts faces in coordIndex order, and vertIndex
     * is a position in coordIndex. normalIndex is read for its length, so it must be non-null.
     */
    void getNormal(float[] normal, int faceIndex, int vertIndex)
    {
      if (node.normal.value == null) return;
      float[] norm;
      if (!node.normalPerVertex.value) {
        if (node.normalIndex.value.length == 0) {
          // Per face normal
          norm = ((NormalImpl)node.normal.value).vector.value[faceIndex];
        } else {
          // Per face normal, but indexed
          norm = ((NormalImpl)node.normal.value).vector.value[node.normalIndex.value[faceIndex]];
        }
      } else {
        // Per-vertex lookups are keyed by position in coordIndex; with no normalIndex, the point
        // index found there picks the normal.
        if (node.normalIndex.value.length == 0) {
          // Per vertex normal
          norm = ((NormalImpl)node.normal.value).vector.value[node.coordIndex.value[vertIndex]];
        } else {
          // Per vertex normal, but indexed
          norm = ((NormalImpl)node.normal.value).vector.value[node.normalIndex.value[vertIndex]];
        }
      }
      normal[0] = norm[0];
      normal[1] = norm[1];
      normal[2] = norm[2];
    }

    /**
     * Uses the same selection as getNormal, for colors, and writes four floats: RGB from a
     * ColorImpl or RGBA from a ColorRGBAImpl, with alpha 1 when the chosen entry has only three
     * components. color needs room for 4 floats.
     */
    void getColor(float[] color, int faceIndex, int vertIndex)
    {
      if (node.color.value == null) return;
      float[] col;
      if (!node.colorPerVertex.value) {
        if (node.colorIndex.value.length == 0) {
          // Per face color
          if (node.color.value instanceof ColorImpl)
            col = ((ColorImpl)node.color.value).color.value[faceIndex];
          else
            col = ((ColorRGBAImpl)node.color.value).color.value[faceIndex];
        } else {
          // Per face color, but indexed
          if (node.color.value instanceof ColorImpl)
            col = ((ColorImpl)node.color.value).color.value[node.colorIndex.value[faceIndex]];
          else
            col = ((ColorRGBAImpl)node.color.value).color.value[node.colorIndex.value[faceIndex]];
        }
      } else {
        if (node.colorIndex.value.length == 0) {
          // Per vertex color, picked by the point index in coordIndex
          if (node.color.value instanceof ColorImpl)
            col = ((ColorImpl)node.color.value).color.value[node.coordIndex.value[vertIndex]];
          else
            col = ((ColorRGBAImpl)node.color.value).color.value[node.coordIndex.value[vertIndex]];
        } else {
          // Per vertex color, but indexed
          if (node.color.value instanceof ColorImpl)
            col = ((ColorImpl)node.color.value).color.value[node.colorIndex.value[vertIndex]];
          else
            col = ((ColorRGBAImpl)node.color.value).color.value[node.colorIndex.value[vertIndex]];
        }
      }
      color[0] = col[0];
      color[1] = col[1];
      color[2] = col[2];
      if (col.length > 3)
        color[3] = col[3];
      else
        color[3] = 1;
    }
  }

}

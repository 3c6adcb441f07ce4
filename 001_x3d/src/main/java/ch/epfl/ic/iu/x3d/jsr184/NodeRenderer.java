/*
 * Walks the X3D node graph as a visitor and draws each primitive shape through M3G. iTransform and
 * iAppearance carry the state down the walk: transform and primitive visits save the transform and
 * restore it afterwards, and each shape installs a fresh appearance that its material visit fills
 * in. Geometry visits turn the node's float model into a cached Geometry, a vertex buffer with
 * short positions and byte normals plus a strip array, kept in the node's _data and rendered with
 * the current state. iG3D must be set and reset called before each walk.
 */
package ch.epfl.ic.iu.x3d.jsr184;

import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.jogl.FloatGeometry;
import ch.epfl.ic.iu.x3d.sai.geometry3d.BoxImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.ConeImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.CylinderImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.IndexedFaceSetImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.SphereImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.GroupImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.SwitchImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.TransformImpl;
import ch.epfl.ic.iu.x3d.sai.shape.AppearanceImpl;
import ch.epfl.ic.iu.x3d.sai.shape.MaterialImpl;
import ch.epfl.ic.iu.x3d.sai.shape.ShapeImpl;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

//Covers rendering most X3D primitive geometries.
public class NodeRenderer extends NodeVisitor {

   /**
    * Render target set by the scene before each walk; every geometry visit draws into it.
    */
   public Graphics3D iG3D;
   Transform iTransform;
   Appearance iAppearance;
   
   /**
    * Starts a walk at the identity transform, so one frame's transforms never build on the
    * previous frame's.
    */
   void reset() {
       iTransform = new Transform();
       iTransform.setIdentity();
       iAppearance = new Appearance();
   }

   void autoNormalf(float aX0, float aY0, float aZ0,
                    float aX1, float aY1, float aZ1,
                    float aX2, float aY2, float aZ2) {
   }


   /**
    * Children are drawn in order with the inherited transform and appearance unchanged.
    */
   public void visitGroup(GroupImpl aElement) {
        for(int i=0; i<aElement.children.value.length; i++) {
            ((NodeVisitorHandler)aElement.children.value[i]).handleVisitor(this);
        }
    }

    public void visitSwitch(SwitchImpl aElement) {
        // A negative whichChoice draws nothing, and so does an index past the last child;
        // otherwise only that child is visited, so whichChoice 1 of three children draws the
        // second.
        if(aElement.whichChoice.value<0) return;
        if(aElement.whichChoice.value<aElement.children.value.length)
            ((NodeVisitorHandler)aElement.children.value[aElement.whichChoice.value]).handleVisitor(this);
    }
   
    public void visitTransform(TransformImpl aElement) {
        // A zero scale on any axis skips the node and all its children; these returns come before
        // the transform is saved, so nothing needs restoring.
        if(aElement.scale.value[0]==0) return;
        if(aElement.scale.value[1]==0) return;
        if(aElement.scale.value[2]==0) return;

        //save current transformation
        Transform lTransform = new Transform(iTransform);        
        // translation and center are easy.
        iTransform.postTranslate(aElement.translation.value[0],
                                    aElement.translation.value[1],
                                    aElement.translation.value[2]);
        // The steps compose translation, center, rotation, scale orientation, scale, inverse scale
        // orientation and inverse center onto the inherited transform in that order, so rotating
        // and scaling happen about the center.
        iTransform.postTranslate(aElement.center.value[0],
                                    aElement.center.value[1],
                                    aElement.center.value[2]);

        // rotation is an axis-angle representation
        iTransform.postRotate((aElement.rotation.value[3]/(float)Math.PI)*180.0f,
                aElement.rotation.value[0],
                aElement.rotation.value[1],
                aElement.rotation.value[2]);

        // As with rotation, the X3D angle in radians becomes degrees for M3G, so pi/2 becomes 90.
        iTransform.postRotate((aElement.scaleOrientation.value[3]/(float)Math.PI)*180.0f,
                aElement.scaleOrientation.value[0],
                aElement.scaleOrientation.value[1],
                aElement.scaleOrientation.value[2]);
        // scaling is also easy
        iTransform.postScale(aElement.scale.value[0],
                                    aElement.scale.value[1],
                                    aElement.scale.value[2]);

        // Undoes the scale orientation, so the scale acts along the rotated axes without leaving
        // that rotation on the children.
        iTransform.postRotate((-aElement.scaleOrientation.value[3]/(float)Math.PI)*180.0f,
                aElement.scaleOrientation.value[0],
                aElement.scaleOrientation.value[1],
                aElement.scaleOrientation.value[2]);

        iTransform.postTranslate(-aElement.center.value[0],
                                    -aElement.center.value[1],
                                    -aElement.center.value[2]);

        //visit each child
        for(int i=0; i<aElement.children.value.length; i++)
            ((NodeVisitorHandler)aElement.children.value[i]).handleVisitor(this);
        
        //restore previous transformation
        this.iTransform = lTransform;
    }

    public void visitShape(ShapeImpl aElement) {       
        // Each shape gets its own Appearance, so a material set for this shape does not carry over
        // to its siblings.
        Appearance lAppearance = iAppearance;
        iAppearance = new Appearance();
        // A shape with no appearance gets a white diffuse material so it is still lit.
        if(aElement.appearance.value==null) {
            Material lMaterial = new Material();
            iAppearance.setMaterial(lMaterial);
            lMaterial.setColor(Material.DIFFUSE, 0xffffffff);
        } else {
            ((NodeVisitorHandler)aElement.appearance.value).handleVisitor(this);
        }

        if(aElement.geometry.value!=null) {
            ((NodeVisitorHandler)aElement.geometry.value).handleVisitor(this);
        }
        iAppearance = lAppearance;
    }

    public void visitAppearance(AppearanceImpl aElement) {
        if(aElement.material.value!=null)
            ((NodeVisitorHandler)aElement.material.value).handleVisitor(this);
    }

    /**
     * Packs four 0..1 components into one ARGB int, t in the top byte, each scaled by 255 and
     * truncated: r 1, g 0.5, b 0, t 0 gives 0x00FF7F00. Components outside 0..1 spill into the
     * neighbouring bytes.
     */
    static int ColorToInt(float r,float g,float b,float t) {
        return ((int)(t*255.0f)<<24)|
               ((int)(r*255.0f)<<16)|
               ((int)(g*255.0f)<<8)|
               ((int)(b*255.0f));
    }
    
    /**
     * The material lands on the Appearance that visitShape has just created for the current shape.
     */
    public void visitMaterial(MaterialImpl aElement) {
        Material lMaterial = new Material();
        iAppearance.setMaterial(lMaterial);
        // Diffuse is taken straight from diffuseColor; ambient, set next, is diffuseColor scaled
        // by ambientIntensity, so intensity 0.2 with color (1, 0.5, 0) gives (0.2, 0.1, 0), packed
        // as 0x00331900.
        lMaterial.setColor(Material.DIFFUSE, ColorToInt(aElement.diffuseColor.value[0],
                aElement.diffuseColor.value[1],
                aElement.diffuseColor.value[2],
                aElement.transparency.value));
        //XXX transparency is ignored.

        lMaterial.setColor(Material.AMBIENT, ColorToInt(
                                aElement.ambientIntensity.value*aElement.diffuseColor.value[0],
                                aElement.ambientIntensity.value*aElement.diffuseColor.value[1],
                                aElement.ambientIntensity.value*aElement.diffuseColor.value[2],
                                0.0f));

        lMaterial.setColor(Material.EMISSIVE, ColorToInt(aElement.emissiveColor.value[0],
                                aElement.emissiveColor.value[1],
                                aElement.emissiveColor.value[2],
                                0.0f));
        lMaterial.setColor(Material.SPECULAR, ColorToInt(aElement.specularColor.value[0],
                                aElement.specularColor.value[1],
                                aElement.specularColor.value[2],
                                0.0f));
        // X3D shininess runs 0..1; M3G takes the specular exponent, 0..128.
        lMaterial.setShininess(aElement.shininess.value*128.0f);
    }

    /**
     * The cached model is scaled by half of each size, so a size of 2, 4, 6 scales x, y, z by 1,
     * 2, 3; the scale lives only until the saved copy is restored after the draw.
     */
    public void visitBox(BoxImpl aElement) {
        Transform lTransform = new Transform(iTransform);        
        iTransform.postScale(aElement.size.value[0]/2,
                aElement.size.value[1]/2,
                aElement.size.value[2]/2);

        // The Geometry is built on the first visit and reused from _data afterwards, so later
        // changes to the node's fields are not rebuilt here.
        if(aElement._data==null)
            aElement._data = new Geometry(FloatGeometry.MakeBox(aElement));
        Geometry lData = (Geometry)aElement._data;
        iG3D.render(lData.vb,lData.ib,iAppearance,iTransform);
        iTransform = lTransform;
    }

     public void visitCylinder(CylinderImpl aElement) {
        Transform lTransform = new Transform(iTransform);
         // Radius scales x and z, and half the height scales y.
         iTransform.postScale(aElement.radius.value,
                 aElement.height.value/2,
                 aElement.radius.value);

        if(aElement._data==null)
            aElement._data = new Geometry(FloatGeometry.MakeCylinder(aElement));
        Geometry lData = (Geometry)aElement._data;
        iG3D.render(lData.vb,lData.ib,iAppearance,iTransform);
        iTransform = lTransform;
    }

    public void visitCone(ConeImpl aElement) {
        Transform lTransform = new Transform(iTransform);
         // Same layout as the cylinder, with bottomRadius for x and z.
         iTransform.postScale(aElement.bottomRadius.value,
                 aElement.height.value/2,
                 aElement.bottomRadius.value);

        if(aElement._data==null)
            aElement._data = new Geometry(FloatGeometry.MakeCone(aElement));
        Geometry lData = (Geometry)aElement._data;
        iG3D.render(lData.vb,lData.ib,iAppearance,iTransform);
        iTransform = lTransform;
    }

    public void visitSphere(SphereImpl aElement) {
        Transform lTransform = new Transform(iTransform);
         iTransform.postScale(aElement.radius.value,
                 aElement.radius.value,
                 aElement.radius.value);

        if(aElement._data==null)
            aElement._data = new Geometry(FloatGeometry.MakeSphere(aElement));
        Geometry lData = (Geometry)aElement._data;
        iG3D.render(lData.vb,lData.ib,iAppearance,iTransform);
        iTransform = lTransform;
    }


    /**
     * Face sets are drawn at the inherited transform with no scaling, so no copy is saved.
     */
    public void visitIndexedFaceSet(IndexedFaceSetImpl aElement) {
        if(aElement._data==null)
            aElement._data = new Geometry(FloatGeometry.MakeFaceSet(aElement));
        Geometry lData = (Geometry)aElement._data;
        iG3D.render(lData.vb,lData.ib,iAppearance,iTransform);

    }


    /**
     * Each triple is normalized and mapped from -1..1 to bytes by x*127.5-0.5, the cast truncating
     * toward zero: 1 gives 127, -1 gives -128 and 0 gives 0. The length must be a multiple of
     * three, and a zero-length normal divides by zero and comes out as 0.
     */
    static byte[] FloatNormalsToByteNormals( float[] aFloatNormals ) {
        byte[] lResult = new byte[aFloatNormals.length];
        for(int i=0;i<aFloatNormals.length;i+=3) {
            float x = aFloatNormals[i];
            float y = aFloatNormals[i+1];
            float z = aFloatNormals[i+2];
            float d = (float)java.lang.Math.sqrt(x*x+y*y+z*z);
            x = x/d;
            y = y/d;
            z = z/d;
            x = x*127.5f-0.5f;
            y = y*127.5f-0.5f;
            z = z*127.5f-0.5f;
            lResult[i] = (byte)x;
            lResult[i+1] = (byte)y;
            lResult[i+2] = (byte)z;
        }
        return lResult;
    }

    // Quantizes float positions to 16-bit shorts with a common scale and per-axis bias.
    static void FloatPosToShort( float[] aFloatPos, VertexBuffer vb ) {
        float lMins[] = new float[3];
        float lMaxs[] = new float[3];
        float lScale,lBias[] = new float[3];

        short[] lShortPos = new short[aFloatPos.length];
        // The first vertex seeds the bounds, so at least one full triple is needed.
        lMins[0] = aFloatPos[0];
        lMaxs[0] = aFloatPos[0];
        lMins[1] = aFloatPos[1];
        lMaxs[1] = aFloatPos[1];
        lMins[2] = aFloatPos[2];
        lMaxs[2] = aFloatPos[2];
        for(int i=3; i<aFloatPos.length;i+=3) {
            if(aFloatPos[i]<lMins[0]) lMins[0] = aFloatPos[i];
            if(aFloatPos[i+1]<lMins[1]) lMins[1] = aFloatPos[i+1];
            if(aFloatPos[i+2]<lMins[2]) lMins[2] = aFloatPos[i+2];
            if(aFloatPos[i]>lMaxs[0]) lMaxs[0] = aFloatPos[i];
            if(aFloatPos[i+1]>lMaxs[1]) lMaxs[1] = aFloatPos[i+1];
            if(aFloatPos[i+2]>lMaxs[2]) lMaxs[2] = aFloatPos[i+2];
        }
        
        // Now find max scalar range
        float lMaxRange = lMaxs[0]-lMins[0];
        // The largest axis range sets one scale for all three axes, so the shorter axes use fewer
        // of the 65536 steps.
        if(lMaxs[1]-lMins[1] > lMaxRange) lMaxRange = lMaxs[1]-lMins[1];
        if(lMaxs[2]-lMins[2] > lMaxRange) lMaxRange = lMaxs[2]-lMins[2];

        // divide maximal size of a coordinate into this scalar range 16 bits
        lScale = lMaxRange/(Short.MAX_VALUE-Short.MIN_VALUE);

        //now calculate the bias
        lBias[0] = lMins[0]-lScale*Short.MIN_VALUE;
        // Each bias maps that axis's minimum to -32768: with x from 0 to 10 the scale is 10/65535
        // and the bias about 5.0, so 0 becomes -32768 and 10 about 32767.
        lBias[1] = lMins[1]-lScale*Short.MIN_VALUE;
        lBias[2] = lMins[2]-lScale*Short.MIN_VALUE;

        // If every vertex sits at one point the scale is 0, each division is 0/0, and every short
        // comes out 0.
        for(int i=0; i<aFloatPos.length; i+=3) {
            float x,y,z;
            x = aFloatPos[i];
            y = aFloatPos[i+1];
            z = aFloatPos[i+2];            
            lShortPos[i] = (short)((x-lBias[0])/lScale);
            lShortPos[i+1] = (short)((y-lBias[1])/lScale);
            lShortPos[i+2] = (short)((z-lBias[2])/lScale);
        }

        VertexArray lArray = new VertexArray(lShortPos.length/3,3,2);
        lArray.set(0, lShortPos.length/3, lShortPos);
        // M3G rebuilds each position as short*scale+bias, the inverse of the quantizing above.
        vb.setPositions(lArray, lScale, lBias);        
    }

    /**
     * M3G buffers for one primitive model, built once per node and cached in its _data.
     */
    public static class Geometry {
        TriangleStripArray ib;
        VertexBuffer vb = new VertexBuffer();
        Geometry(FloatGeometry.Model aModel) {

            NodeRenderer.FloatPosToShort(aModel.positions, vb);

            byte lNormals[] = NodeRenderer.FloatNormalsToByteNormals(aModel.normals);
            VertexArray lArray = new VertexArray(lNormals.length/3,3,1);
            lArray.set(0,lNormals.length/3,lNormals);
            vb.setNormals(lArray);
            // Positions are an unindexed triangle list: every nine floats make one triangle, drawn
            // as its own three-vertex strip with implicit indices from 0, so 36 floats give 4
            // strips.
            int lStrip = aModel.positions.length/3/3;
            int strips[] = new int[lStrip];
            for(int i=0;i<lStrip;i++) strips[i] = 3;
            ib =new TriangleStripArray(0,strips);
        }
    }

}

/*
 * Holds the loaded scene, through the root node list and viewpoint stack it inherits, and draws
 * it. render places the camera from the current viewpoint's position and orientation followed by
 * the user's navigation, puts the single light at that same place, resets the shared NodeRenderer
 * and hands it to each root node that accepts visitors.
 */
package ch.epfl.ic.iu.x3d.jsr184;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DScene;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.navigation.ViewpointImpl;

import java.util.Enumeration;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Transform;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * This class holds the X3D scene and renders it.
 *
 */
public class X3DSceneImpl extends BaseX3DScene {

   Light iLight;
   Camera iCamera;

  NodeRenderer renderer = new NodeRenderer();

  /**
   * Used while the viewpoint stack is empty, so render always has a viewpoint.
   */
  ViewpointImpl defaultViewpoint = (ViewpointImpl) createNode("Viewpoint");
  
  // top of the viewpoint stack is the current viewpoint node.
  ViewpointImpl currentViewpoint() {
      return ViewpointStack.isEmpty()?defaultViewpoint:(ViewpointImpl)ViewpointStack.lastElement();
  }

  public X3DSceneImpl(Camera c) {
    iCamera = c;
    iLight = new Light();
    iLight.setColor( 0x00FFFFFF );
    iLight.setIntensity(1.25f);    
  }
  
  void render(Graphics3D g,Transform aNavigation) {
      renderer.iG3D = g;

      renderer.reset();
      
      Transform lTransform = new Transform();
      ViewpointImpl lViewpoint = currentViewpoint();

      lTransform.postTranslate( lViewpoint.position.value[0],
                                   lViewpoint.position.value[1],
                                   lViewpoint.position.value[2] );

      // Radians become degrees using 3.1415925 for pi, so 1.5708 gives about 90.
      lTransform.postRotate( (lViewpoint.orientation.value[3]/3.1415925f)*180.0f,
                                lViewpoint.orientation.value[0],
                                lViewpoint.orientation.value[1],
                                lViewpoint.orientation.value[2] );

      // Navigation is multiplied after the viewpoint, so moves and turns are taken in the
      // viewpoint's own frame.
      lTransform.postMultiply(aNavigation);
      
      g.setCamera(iCamera, lTransform);      
      g.resetLights();
      // The light shares the camera transform, so it moves with the viewer.
      g.addLight(iLight, lTransform);

      for (Enumeration enumeration = rootNodes.elements(); enumeration.hasMoreElements();) {
          X3DNode lRoot = (X3DNode)enumeration.nextElement();
          if(lRoot instanceof NodeVisitorHandler)
              ((NodeVisitorHandler)lRoot).handleVisitor(renderer);
      }
  }
}

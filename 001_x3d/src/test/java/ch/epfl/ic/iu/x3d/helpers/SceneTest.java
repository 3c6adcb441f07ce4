/*
 * Exercises the scene classes only through the X3DScene interface. The first test drives
 * BaseX3DScene through node creation, the ordered root list and the named-node table. The second
 * checks which calls raise InvalidExecutionContextException: each listed call must fail on
 * EmptyX3DScene, and only the unsupported ones must fail on BaseX3DScene.
 */
package ch.epfl.ic.iu.x3d.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.epfl.ic.iu.x3d.sai.geometry3d.BoxImpl;
import ch.epfl.ic.iu.x3d.sai.shape.MaterialImpl;

import org.junit.Test;
import org.normetor.x3d.sai.InvalidExecutionContextException;
import org.normetor.x3d.sai.InvalidNodeException;
import org.normetor.x3d.sai.X3DScene;
import org.normetor.x3d.sai.core.X3DNode;

public class SceneTest {

    @Test
    public void createsNodesAndKeepsRootAndNamedNodes() {
        X3DScene scene = new BaseX3DScene();
        X3DNode box = scene.createNode("Box");
        X3DNode material = scene.createNode("Material");
        assertTrue(box instanceof BoxImpl);
        assertTrue(material instanceof MaterialImpl);
        // Names match exactly, so the lower-case "box" gives null rather than an exception.
        assertNull("unknown or wrongly cased names give null", scene.createNode("box"));

        scene.addRootNode(box);
        scene.addRootNode(material);
        // The repeat is stored as a second entry, so the list reads box, material, box.
        scene.addRootNode(box);
        assertArrayEquals(new X3DNode[] {box, material, box}, scene.getRootNodes());
        // Only the first box goes, leaving material, box; removing a new Sphere that was never
        // added then changes nothing and throws nothing.
        scene.removeRootNode(box);
        scene.removeRootNode(scene.createNode("Sphere"));
        assertArrayEquals(new X3DNode[] {material, box}, scene.getRootNodes());

        scene.updateNamedNode("B", box);
        // A second update under "B" replaces the box with the material.
        scene.updateNamedNode("B", material);
        assertSame(material, scene.getNamedNode("B"));
        scene.removeNamedNode("B");
        // Removing a name that was never stored must not throw.
        scene.removeNamedNode("never there");
        try {
            scene.getNamedNode("B");
            fail("a removed name is still found");
        } catch (InvalidNodeException expected) {
        }
    }

    /**
     * Wraps one scene method as a value, so a single helper can run it against different scene
     * classes.
     */
    interface Call {
        void on(X3DScene scene);
    }

    /**
     * Passes only if the call throws InvalidExecutionContextException. Any other exception escapes
     * and fails the test, and a normal return fails with the scene's class name.
     */
    static void throwsInvalidContext(X3DScene scene, Call call) {
        try {
            call.on(scene);
            fail(scene.getClass().getSimpleName() + " did not throw");
        } catch (InvalidExecutionContextException expected) {
        }
    }

    @Test
    public void unsupportedCallsThrowInvalidExecutionContext() {
        // The node is made once, outside the scenes under test, so the same argument serves every
        // root and name call.
        final X3DNode node = new BaseX3DScene().createNode("Group");
        Call[] everywhere = {
            new Call() { public void on(X3DScene s) { s.getSpecificationVersion(); } },
            new Call() { public void on(X3DScene s) { s.getEncoding(); } },
            new Call() { public void on(X3DScene s) { s.getWorldURL(); } },
            new Call() { public void on(X3DScene s) { s.getImportedNode("a"); } },
            new Call() { public void on(X3DScene s) { s.getMetaData("a"); } },
            new Call() { public void on(X3DScene s) { s.setMetaData("a", "b"); } },
            new Call() { public void on(X3DScene s) { s.getExportedNode("a"); } },
            new Call() { public void on(X3DScene s) { s.updateExportedNode("a", "b"); } },
            new Call() { public void on(X3DScene s) { s.removeExportedNode("a"); } },
        };
        // Calls that BaseX3DScene supports, so only EmptyX3DScene is checked to reject them.
        Call[] emptyOnly = {
            new Call() { public void on(X3DScene s) { s.createNode("Group"); } },
            new Call() { public void on(X3DScene s) { s.getNamedNode("a"); } },
            new Call() { public void on(X3DScene s) { s.updateNamedNode("a", node); } },
            new Call() { public void on(X3DScene s) { s.removeNamedNode("a"); } },
            new Call() { public void on(X3DScene s) { s.getRootNodes(); } },
            new Call() { public void on(X3DScene s) { s.addRootNode(node); } },
            new Call() { public void on(X3DScene s) { s.removeRootNode(node); } },
        };
        // A new scene for each call keeps one call's effect from reaching the next.
        for (Call call : everywhere) {
            throwsInvalidContext(new EmptyX3DScene(), call);
            throwsInvalidContext(new BaseX3DScene(), call);
        }
        for (Call call : emptyOnly) {
            throwsInvalidContext(new EmptyX3DScene(), call);
        }
    }
}

/*
 * Adds the X3DScene methods to the all-throwing execution context, giving a scene in which each
 * call fails with InvalidExecutionContextException. Because it extends EmptyX3DExecutionContext
 * instead of BaseX3DExecutionContext, even node creation, naming and root-node listing throw here.
 */
package ch.epfl.ic.iu.x3d.helpers;

import org.normetor.x3d.sai.InsufficientCapabilitiesException;
import org.normetor.x3d.sai.InvalidExecutionContextException;
import org.normetor.x3d.sai.InvalidNodeException;
import org.normetor.x3d.sai.InvalidOperationTimingException;
import org.normetor.x3d.sai.NodeInUseException;
import org.normetor.x3d.sai.NodeUnavailableException;
import org.normetor.x3d.sai.X3DScene;
import org.normetor.x3d.sai.core.X3DNode;

public class EmptyX3DScene extends EmptyX3DExecutionContext implements X3DScene
{

    @Override
	public String getMetaData(String key) throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Same rejection as BaseX3DScene gives for metadata.
        throw new InvalidExecutionContextException();
    }

    @Override
	public void setMetaData(String key, String value)
            throws InvalidExecutionContextException, InvalidOperationTimingException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public X3DNode getExportedNode(String name)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            NodeUnavailableException, InvalidNodeException {
        // Exported-node calls throw here just as they do in BaseX3DScene.
        throw new InvalidExecutionContextException();
    }

    @Override
	public void updateExportedNode(String name, String exportedName)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            InvalidNodeException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public void removeExportedNode(String exportedName)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            InvalidNodeException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public void addRootNode(X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeInUseException,
            InsufficientCapabilitiesException {
        // Unlike BaseX3DScene, which appends to its root list, adding a root node is refused here.
        throw new InvalidExecutionContextException();
    }

    @Override
	public void removeRootNode(X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Removal is refused too, so nothing can be added to or removed from this scene.
        throw new InvalidExecutionContextException();
    }
}

/*
 * Turns the map-backed execution context into an X3DScene in which root nodes can be added and
 * removed, while metadata and exported-node calls are unsupported. Nodes added here are what the
 * inherited getRootNodes returns, in insertion order.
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

public class BaseX3DScene extends BaseX3DExecutionContext implements X3DScene
{
    @Override
	public String getMetaData(String key) throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Metadata is not stored anywhere, so both the getter and the setter reject the call.
        throw new InvalidExecutionContextException();
    }

    @Override
	public void setMetaData(String key, String value)
            throws InvalidExecutionContextException, InvalidOperationTimingException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public X3DNode getExportedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeUnavailableException, InvalidNodeException {
        // Exported nodes are not supported; get, update and remove of exports all throw.
        throw new InvalidExecutionContextException();
    }

    @Override
	public void updateExportedNode(String name, String exportedName)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            InvalidNodeException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public void removeExportedNode(String exportedName) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public void addRootNode(X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeInUseException,
            InsufficientCapabilitiesException {
        // Vector keeps duplicates, so adding the same node twice makes it appear twice in
        // getRootNodes; no NodeInUseException is raised.
        rootNodes.addElement(node);
    }

    @Override
	public void removeRootNode(X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Removes only the first matching entry, compared with equals; a node that is not present
        // is ignored without error.
        rootNodes.removeElement(node);
    }
}

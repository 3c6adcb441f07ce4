/*
 * Implements X3DExecutionContext with every method throwing InvalidExecutionContextException, so
 * subclasses override only the calls they support and every other call fails the same way.
 * BaseX3DExecutionContext builds on it by overriding the node-lookup, naming, creation and
 * root-node methods.
 */
package ch.epfl.ic.iu.x3d.helpers;

import org.normetor.x3d.sai.InvalidExecutionContextException;
import org.normetor.x3d.sai.InvalidNodeException;
import org.normetor.x3d.sai.InvalidOperationTimingException;
import org.normetor.x3d.sai.NodeUnavailableException;
import org.normetor.x3d.sai.X3DExecutionContext;
import org.normetor.x3d.sai.core.X3DNode;

public class EmptyX3DExecutionContext implements X3DExecutionContext
{

    @Override
	public String getSpecificationVersion() throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Not overridden by BaseX3DExecutionContext, so the version, encoding and world URL are
        // unavailable in both subclasses as well.
        throw new InvalidExecutionContextException();
    }

    @Override
	public int getEncoding() throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public String getWorldURL() throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public X3DNode getNamedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeUnavailableException, InvalidNodeException {
        // Replaced in BaseX3DExecutionContext by a lookup in its namedNodes table.
        throw new InvalidExecutionContextException();
    }

    @Override
	public X3DNode getImportedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeUnavailableException, InvalidNodeException {
        // Imported nodes are never overridden in the helpers, so this always throws for
        // BaseX3DScene too.
        throw new InvalidExecutionContextException();
    }

    @Override
	public X3DNode createNode(String nodeName) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException {
        // BaseX3DExecutionContext replaces this with a call to NodeCreator.
        throw new InvalidExecutionContextException();
    }

    @Override
	public void updateNamedNode(String name, X3DNode node)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            InvalidNodeException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public void removeNamedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException {
        throw new InvalidExecutionContextException();
    }

    @Override
	public X3DNode[] getRootNodes() throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Although InvalidOperationTimingException is declared throughout, only
        // InvalidExecutionContextException is thrown in this class.
        throw new InvalidExecutionContextException();
    }
}

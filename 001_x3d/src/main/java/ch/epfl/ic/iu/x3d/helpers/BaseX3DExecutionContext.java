/*
 * Provides an in-memory execution context that holds root nodes in a Vector and named nodes in a
 * Hashtable, and builds nodes through NodeCreator with itself as the owning context. Methods it
 * does not override still throw InvalidExecutionContextException, as inherited from
 * EmptyX3DExecutionContext.
 */
package ch.epfl.ic.iu.x3d.helpers;

import java.util.Hashtable;
import java.util.Vector;

import org.normetor.x3d.sai.InvalidExecutionContextException;
import org.normetor.x3d.sai.InvalidNodeException;
import org.normetor.x3d.sai.InvalidOperationTimingException;
import org.normetor.x3d.sai.NodeUnavailableException;
import org.normetor.x3d.sai.core.X3DNode;

public class BaseX3DExecutionContext extends EmptyX3DExecutionContext
{

    /**
     * One creator per context; createNode passes this context to every node it builds.
     */
    NodeCreator nodeCreator = new NodeCreator();


    public Vector rootNodes = new Vector();
    public Hashtable namedNodes = new Hashtable();

    // Binding stacks; not exposed through SAI
    public Vector NavigationInfoStack = new Vector();
    public Vector ViewpointStack = new Vector();

    @Override
	public X3DNode createNode(String nodeName) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException  {
        // A name NodeCreator does not recognise returns null here rather than throwing
        // InvalidNodeException.
        return nodeCreator.createNode(nodeName, this);
    }

    @Override
	public X3DNode getNamedNode(String name)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            NodeUnavailableException, InvalidNodeException {

        // Hashtable.get throws NullPointerException for a null name.
        X3DNode node = (X3DNode)namedNodes.get(name);
        // An unknown name is reported as InvalidNodeException, not NodeUnavailableException.
        if (node == null) throw new InvalidNodeException();
        return node;
    }

    @Override
	public void updateNamedNode(String name, X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException {

        // Replaces any node already stored under the name; Hashtable rejects a null name or node
        // with NullPointerException.
        namedNodes.put(name, node);
    }

    @Override
	public void removeNamedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException {

        namedNodes.remove(name);
    }

    @Override
	public X3DNode[] getRootNodes() throws InvalidExecutionContextException,
            InvalidOperationTimingException {
        // Copies into a new array, so callers can change it without touching rootNodes; an empty
        // list gives a zero-length array.
        X3DNode[] nodes = new X3DNode[rootNodes.size()];
        for (int i = 0; i < nodes.length ; i++) {
            nodes[i] = (X3DNode)rootNodes.elementAt(i);
        }
        return nodes;
    }

}

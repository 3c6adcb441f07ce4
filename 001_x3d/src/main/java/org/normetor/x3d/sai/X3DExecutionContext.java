/*
 * Declares what a scene context offers. It reports facts about the world, creates nodes from their
 * X3D type name, keeps a table of nodes under names, and lists the root nodes. Every method
 * declares only unchecked exceptions, so an implementation can reject a call it does not support
 * without changing any caller's signature.
 */
package org.normetor.x3d.sai;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The context that nodes are created and named in.
 */
public interface X3DExecutionContext {

    String getSpecificationVersion() throws InvalidExecutionContextException,
            InvalidOperationTimingException;

    int getEncoding() throws InvalidExecutionContextException, InvalidOperationTimingException;

    String getWorldURL() throws InvalidExecutionContextException, InvalidOperationTimingException;

    /**
     * In BaseX3DScene, a name that was never stored, or has been removed, raises
     * InvalidNodeException rather than returning null.
     */
    X3DNode getNamedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeUnavailableException, InvalidNodeException;

    X3DNode getImportedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeUnavailableException, InvalidNodeException;

    /**
     * In BaseX3DScene the match is case-sensitive, and an unknown name gives null rather than an
     * exception.
     */
    X3DNode createNode(String nodeName) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException;

    /**
     * Calling again with a name already in use rebinds that name to the new node.
     */
    void updateNamedNode(String name, X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException;

    void removeNamedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException;

    X3DNode[] getRootNodes() throws InvalidExecutionContextException,
            InvalidOperationTimingException;
}

/*
 * Extends the context with scene-level state: string metadata by key, exported names for nodes,
 * and an editable, ordered list of root nodes.
 */
package org.normetor.x3d.sai;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * An execution context that also holds the root nodes, metadata and exported nodes of a scene.
 */
public interface X3DScene extends X3DExecutionContext {

    String getMetaData(String key) throws InvalidExecutionContextException,
            InvalidOperationTimingException;

    void setMetaData(String key, String value) throws InvalidExecutionContextException,
            InvalidOperationTimingException;

    X3DNode getExportedNode(String name) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeUnavailableException, InvalidNodeException;

    void updateExportedNode(String name, String exportedName)
            throws InvalidExecutionContextException, InvalidOperationTimingException,
            InvalidNodeException;

    void removeExportedNode(String exportedName) throws InvalidExecutionContextException,
            InvalidOperationTimingException, InvalidNodeException;

    /**
     * In BaseX3DScene the roots form a list, not a set: adding the same node twice gives two
     * entries, in order.
     */
    void addRootNode(X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException, NodeInUseException,
            InsufficientCapabilitiesException;

    /**
     * In BaseX3DScene this removes the first occurrence only, and a node that is not in the list
     * is ignored without an error.
     */
    void removeRootNode(X3DNode node) throws InvalidExecutionContextException,
            InvalidOperationTimingException;
}

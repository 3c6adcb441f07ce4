package org.normetor.x3d.sai.core;

/**
 * Every X3D node: each may carry a metadata node.
 */
public interface X3DNode {

    /**
     * Each node holds at most one metadata node; setting one replaces it.
     */
    void setMetadata(X3DNode node);

    X3DNode getMetadata();
}

package org.normetor.x3d.sai;

import org.normetor.x3d.sai.core.X3DNode;

/**
 * The X3D MFNode field type: a list of X3DNode values.
 */
public interface MFNode {

    /**
     * Writes node references into the given array; allocate size() elements first.
     */
    void getValue(X3DNode[] value);

    X3DNode get1Value(int index);

    void setValue(X3DNode[] value);

    void set1Value(int index, X3DNode value);

    void addValue(X3DNode value);

    void removeValue(X3DNode value);

    int size();
}

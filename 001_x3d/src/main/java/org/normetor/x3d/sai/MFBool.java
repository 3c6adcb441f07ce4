package org.normetor.x3d.sai;

/**
 * The X3D MFBool field type: a list of boolean values.
 */
public interface MFBool {

    /**
     * Writes into the given array; allocate size() elements first.
     */
    void getValue(boolean[] value);

    boolean get1Value(int index);

    void setValue(boolean[] value);

    void set1Value(int index, boolean value);

    void addValue(boolean value);

    void removeValue(boolean value);

    int size();
}

package org.normetor.x3d.sai;

/**
 * The X3D MFInt32 field type: a list of int values.
 */
public interface MFInt32 {

    /**
     * Writes into the given array; allocate size() elements first.
     */
    void getValue(int[] value);

    int get1Value(int index);

    void setValue(int[] value);

    void set1Value(int index, int value);

    void addValue(int value);

    void removeValue(int value);

    int size();
}

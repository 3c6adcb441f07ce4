package org.normetor.x3d.sai;

/**
 * The X3D MFFloat field type: a list of float values.
 */
public interface MFFloat {

    /**
     * Writes into the given array; allocate size() elements first.
     */
    void getValue(float[] value);

    float get1Value(int index);

    void setValue(float[] value);

    void set1Value(int index, float value);

    void addValue(float value);

    void removeValue(float value);

    int size();
}

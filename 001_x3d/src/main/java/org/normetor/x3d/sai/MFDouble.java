package org.normetor.x3d.sai;

/**
 * The X3D MFDouble field type: a list of double values.
 */
public interface MFDouble {

    /**
     * Writes into the given array; allocate size() elements first.
     */
    void getValue(double[] value);

    double get1Value(int index);

    void setValue(double[] value);

    void set1Value(int index, double value);

    void addValue(double value);

    void removeValue(double value);

    int size();
}

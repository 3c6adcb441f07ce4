package org.normetor.x3d.sai;

/**
 * The X3D MFLong field type: a list of long values.
 */
public interface MFLong {

    /**
     * Writes into the given array; allocate size() elements first.
     */
    void getValue(long[] value);

    long get1Value(int index);

    void setValue(long[] value);

    void set1Value(int index, long value);

    void addValue(long value);

    void removeValue(long value);

    int size();
}

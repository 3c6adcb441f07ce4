package org.normetor.x3d.sai;

/**
 * The X3D MFString field type: a list of String values.
 */
public interface MFString {

    /**
     * Writes into the given array; allocate size() elements first.
     */
    void getValue(String[] value);

    String get1Value(int index);

    void setValue(String[] value);

    void set1Value(int index, String value);

    void addValue(String value);

    void removeValue(String value);

    int size();
}

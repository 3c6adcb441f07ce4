/*
 * Holds a list of booleans in a single array that starts empty and implements the MFBool
 * interface. setValue, parseFromXMLAttributeString, addValue and removeValue each leave the field
 * pointing at a different array instead of resizing the old one. Text input goes through
 * X3DXMLParser.parseMFBool, and its Vector elements are unboxed here. Reads go through getValue,
 * get1Value and size.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFBool;

public class MFBoolImpl implements MFBool {
    public boolean[] value = new boolean[0];

    @Override
    public void getValue(boolean[] value) {
        for (int i=0; i<this.value.length; i++) {
            value[i]=this.value[i];
        }
    }

    @Override
    public boolean get1Value(int index) {
        return this.value[index];
    }

    @Override
    public void setValue(boolean[] value) {
        // The caller's array is kept as is, so later writes through either reference are seen by
        // both.
        this.value=value;
    }

    @Override
    public void set1Value(int index, boolean value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }


    @Override
    public int size() {
        return value.length;
    }


    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFBool(rawValue);
        boolean[] rawValues = new boolean[parsedVector.size()];
        for (int i=0; i<rawValues.length; i++) {
            rawValues[i]=(boolean) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(boolean X3DfieldValue) {
        boolean[] tmp=new boolean[value.length+1];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(boolean X3DfieldValue) {
        // Only the first matching element is removed, by shifting every later element one slot
        // left. For example, removing false from [true, false, true] moves the last true into
        // index 1, and the array shrinks to [true, true]. When nothing matches, the array is left
        // unchanged.
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            boolean[] tmp = new boolean[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

/*
 * Holds a list of longs in an array that starts empty and implements the MFLong interface. Unlike
 * the floating-point fields, parseFromXMLAttributeString uses X3DXMLParser.parseMFLong and unboxes
 * its elements directly. setValue adopts the caller's array, addValue and removeValue rebuild the
 * array at the new length, and getValue copies elements out.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFLong;

public class MFLongImpl implements MFLong {
    public long[] value = new long[0];

    @Override
    public void getValue(long[] value) {
        for (int i=0; i<this.value.length; i++) {
            value[i]=this.value[i];
        }
    }

    @Override
    public long get1Value(int index) {
        return value[index];
    }

    @Override
    public void setValue(long[] value) {
        this.value=value;
    }

    @Override
    public void set1Value(int index, long value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFLong(rawValue);
        long[] rawValues = new long[parsedVector.size()];
        for (int i=0; i<rawValues.length; i++) {
            // Casting Object to long unboxes, so each element must be a Long; an Integer or Double
            // throws ClassCastException.
            rawValues[i]=(long) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(long X3DfieldValue) {
        long[] tmp=new long[value.length+1];
        // The old elements fill the first value.length slots, and the new value goes in the last
        // slot.
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(long X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // For [5, 7, 9], removing 7 sets index 1 to 9, and the array is then cut to [5, 9];
            // for an empty array the loop never runs and nothing changes.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            long[] tmp = new long[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

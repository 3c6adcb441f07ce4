/*
 * Holds a list of ints in an array that starts empty and implements the MFInt32 interface.
 * parseFromXMLAttributeString reads numbers as Doubles through X3DXMLParser.parseMFDouble and
 * truncates each one to int. setValue installs the caller's array itself, and addValue and
 * removeValue swap in an array one element longer or shorter.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFInt32;

public class MFInt32Impl implements MFInt32{
    public int[] value = new int[0];

    @Override
    public void getValue(int[] value) {
        for (int i=0; i<this.value.length; i++) {
            value[i]=this.value[i];
        }
    }

    @Override
    public int get1Value(int index) {
        // An index below 0 or at or beyond size() throws ArrayIndexOutOfBoundsException.
        return value[index];
    }

    @Override
    public void setValue(int[] value) {
        this.value=value;
    }

    @Override
    public void set1Value(int index, int value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        int[] rawValues = new int[parsedVector.size()];
        for (int i=0; i<rawValues.length; i++) {
            // The narrowing cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            // Out-of-range doubles clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN
            // becomes 0.
            rawValues[i]=(int)(double) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(int X3DfieldValue) {
        int[] tmp=new int[value.length+1];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(int X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // Only the first equal value triggers the shift; later duplicates just move one slot
            // left.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            int[] tmp = new int[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

/*
 * Holds a list of times as doubles in an array that starts empty and implements the MFTime
 * interface. parseFromXMLAttributeString unboxes the Doubles from X3DXMLParser.parseMFDouble.
 * setValue stores the given array directly, and addValue and removeValue install a new array one
 * element longer or shorter. getValue copies the elements into a caller-supplied array.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFTime;

public class MFTimeImpl implements MFTime {
    public double[] value = new double[0];

    @Override
    public void getValue(double[] value) {
        for (int i=0; i<this.value.length; i++) {
            // The caller's array must be at least size() long; slots beyond size() are left as
            // they were.
            value[i]=this.value[i];
        }
    }

    @Override
    public double get1Value(int index) {
        return this.value[index];
    }

    @Override
    public void setValue(double[] value) {
        this.value=value;
    }

    @Override
    public void set1Value(int index, double value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        double[] rawValues = new double[parsedVector.size()];
        for (int i=0; i<rawValues.length; i++) {
            // The Vector must contain Doubles here, since another boxed type throws
            // ClassCastException.
            rawValues[i]=(double) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(double X3DfieldValue) {
        double[] tmp=new double[value.length+1];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(double X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // For [1.0, 2.0, 2.0], removing 2.0 matches at index 1, and the result is [1.0, 2.0].
            // NaN never compares equal, so it is never removed.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            double[] tmp = new double[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

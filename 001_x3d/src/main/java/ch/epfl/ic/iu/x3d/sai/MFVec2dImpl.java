/*
 * Holds a list of pairs as rows of two doubles, starting with no rows. parseFromXMLAttributeString
 * pairs up consecutive numbers from X3DXMLParser.parseMFDouble. addValue and removeValue rebuild
 * the outer array, and the getters and setters share row arrays by reference with the caller.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFVec2d;

public class MFVec2dImpl implements MFVec2d{
    public double[][] value =new double[0][2];

    @Override
    public void getValue(double[][] value) {
        for (int i=0; i<this.value.length; i++) {
            // Only row references are copied, so the caller and this field share each pair.
            value[i]=this.value[i];
        }
    }

    @Override
    public double[] get1Value(int index) {
        return value[index];
    }

    @Override
    public void setValue(double[][] value) {
        this.value=value;
    }

    @Override
    public void set1Value(int index, double[] value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        // An odd count drops the last number: with 5 numbers, 5/2 gives 2 rows and indices 0 to 3
        // are read; index 3 goes to row 1, column 1.
        double[][] rawValues = new double[parsedVector.size()/2][2];
        int size=rawValues.length*2;
        for (int i=0; i<size; i++) {
            rawValues[i/2][i%2]=(double) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(double[] X3DfieldValue) {
        double[][] tmp=new double[value.length+1][2];
        System.arraycopy(value, 0, tmp, 0, value.length);
        // The caller's array replaces the preallocated two-element row, whatever its length.
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(double[] X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // Matching uses reference identity, so only the stored row object itself can be
            // removed.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            double[][] tmp = new double[value.length - 1][2];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

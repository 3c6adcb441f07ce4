/*
 * Holds a list of pairs as rows of two floats, starting with no rows, and implements the MFVec2f
 * interface. parseFromXMLAttributeString narrows the Doubles from X3DXMLParser.parseMFDouble to
 * float and groups them in twos. addValue and removeValue rebuild the outer array, and rows are
 * passed in and out by reference.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFVec2f;

public class MFVec2fImpl implements MFVec2f {
    public float[][] value =new float[0][2];

    @Override
    public void getValue(float[][] value) {
        for (int i=0; i<this.value.length; i++) {
            value[i]=this.value[i];
        }
    }

    @Override
    public float[] get1Value(int index) {
        return value[index];
    }

    @Override
    public void setValue(float[][] value) {
        this.value=value;
    }

    @Override
    public void set1Value(int index, float[] value) throws ArrayIndexOutOfBoundsException {
        // The given row is stored without copying, so the field and the caller share it
        // afterwards.
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        // With 3 numbers, 3/2 gives 1 row, so only indices 0 and 1 are read and narrowed to float.
        float[][] rawValues = new float[parsedVector.size()/2][2];
        int size=rawValues.length*2;
        for (int i=0; i<size; i++) {
            rawValues[i/2][i%2]=(float)(double)parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(float[] X3DfieldValue) {
        float[][] tmp=new float[value.length+1][2];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(float[] X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // Rows are found only by identity. For example, removing the second of three stored
            // rows shifts the third into its slot and leaves two rows.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            float[][] tmp = new float[value.length - 1][2];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

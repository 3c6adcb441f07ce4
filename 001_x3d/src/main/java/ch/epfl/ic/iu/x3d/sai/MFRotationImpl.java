/*
 * Holds a list of rotations as rows of four floats, starting with no rows.
 * parseFromXMLAttributeString splits the flat Double list from X3DXMLParser.parseMFDouble into
 * groups of four. addValue and removeValue rebuild the outer array, and the getters and setters
 * share row arrays with the caller rather than copying them.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFRotation;

public class MFRotationImpl implements MFRotation {
    public float[][] value =new float[0][4];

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
        // The row array is stored itself, so its length is not checked against four and later
        // edits to it show up here.
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        // With 9 parsed numbers, 9/4 gives 2 rows and indices 0 to 7 are read, so the ninth number
        // is ignored; index 5 lands in row 1, column 1.
        float[][] rawValues = new float[parsedVector.size()/4][4];
        int size=rawValues.length*4;
        for (int i=0; i<size; i++) {
            rawValues[i/4][i%4]=(float)(double)parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(float[] X3DfieldValue) {
        float[][] tmp=new float[value.length+1][4];
        System.arraycopy(value, 0, tmp, 0, value.length);
        // The preallocated four-float row is discarded, and the caller's array becomes the last
        // row.
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(float[] X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // Rows are compared by reference, so a new array with equal contents is not found.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            float[][] tmp = new float[value.length - 1][4];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

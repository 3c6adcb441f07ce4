/*
 * Holds a list of colors as rows of three floats, starting with no rows.
 * parseFromXMLAttributeString folds the flat number list from X3DXMLParser.parseMFDouble into
 * rows, while addValue and removeValue build a new outer array. getValue, get1Value, set1Value and
 * setValue pass row arrays by reference and never copy the floats inside them.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFColor;

public class MFColorImpl implements MFColor{

    public float[][] value =new float[0][3];

    @Override
    public void getValue(float[][] value) {
        for (int i=0; i<this.value.length; i++) {
            // Only row references are copied, so changing a float in the caller's row afterwards
            // also changes this field.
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
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        // Integer division drops a trailing partial row. With 7 numbers, 7/3 gives 2 rows and i
        // runs from 0 to 5, so the seventh number is never read; index 4 lands in row 1, column 1.
        float[][] rawValues = new float[parsedVector.size()/3][3];
        int size=rawValues.length*3;
        for (int i=0; i<size; i++) {
            rawValues[i/3][i%3]=(float)(double)parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(float[] X3DfieldValue) {
        float[][] tmp=new float[value.length+1][3];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(float[] X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // Rows are matched by identity, so an array holding the same three floats but not the
            // stored object removes nothing.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            float[][] tmp = new float[value.length - 1][3];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

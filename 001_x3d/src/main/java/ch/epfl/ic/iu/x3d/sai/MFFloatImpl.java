/*
 * Holds a list of floats in an array that starts empty and implements the MFFloat interface.
 * parseFromXMLAttributeString takes Doubles from X3DXMLParser.parseMFDouble and narrows each one
 * to float. setValue stores the caller's array directly, while addValue and removeValue replace it
 * with a newly sized copy. getValue, get1Value and size only read it.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFFloat;

public class MFFloatImpl implements MFFloat {
    public float[] value = new float[0];

    @Override
    public void getValue(float[] value) {
        for (int i=0; i<this.value.length; i++) {
            value[i]=this.value[i];
        }
    }

    @Override
    public float get1Value(int index) {
        return this.value[index];
    }

    @Override
    public void setValue(float[] value) {
        // No copy is made, so an array passed here is changed in place if removeValue later shifts
        // its elements.
        this.value=value;
    }

    @Override
    public void set1Value(int index, float value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }

    @Override
    public int size() {
        return value.length;
    }

    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFDouble(rawValue);
        float[] rawValues = new float[parsedVector.size()];
        for (int i=0; i<rawValues.length; i++) {
            // A Double is required by the cast, and narrowing keeps the nearest float, so 0.1 is
            // stored as a slightly different float.
            rawValues[i]=(float)(double) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(float X3DfieldValue) {
        float[] tmp=new float[value.length+1];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(float X3DfieldValue) {
        // For [1, 2, 2], removing 2 matches at index 1, and index 1 then takes the later 2. The
        // array is cut to [1, 2], so only one copy is removed.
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
            float[] tmp = new float[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

/*
 * Holds a list of strings in an array that starts empty and implements the MFString interface.
 * parseFromXMLAttributeString takes the Strings produced by X3DXMLParser.parseMFString. Unlike the
 * numeric fields, removeValue compares contents through equals and also handles null entries.
 * setValue adopts the caller's array, and addValue rebuilds it one element longer.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFString;

public class MFStringImpl implements MFString {
    public String[] value = new String[0];

    @Override
    public void getValue(String[] value) {
        for (int i=0; i<this.value.length; i++) {
            value[i]=this.value[i];
        }
    }

    @Override
    public String get1Value(int index) {
        return value[index];
    }

    @Override
    public void setValue(String[] value) {
        // The caller's array becomes the field itself, so removeValue later shifts elements inside
        // that same array.
        this.value=value;
    }

    @Override
    public void set1Value(int index, String value) throws ArrayIndexOutOfBoundsException {
        this.value[index]=value;
    }


    @Override
    public int size() {
        return value.length;
    }


    public void parseFromXMLAttributeString(String rawValue) {
        Vector parsedVector=X3DXMLParser.parseMFString(rawValue);
        String[] rawValues = new String[parsedVector.size()];
        for (int i=0; i<rawValues.length; i++) {
            // Each element must be a String, or the cast throws ClassCastException before the
            // field is replaced.
            rawValues[i]=(String) parsedVector.elementAt(i);
        }
        this.value=rawValues;
    }

    @Override
    public void addValue(String X3DfieldValue) {
        String[] tmp=new String[value.length+1];
        System.arraycopy(value, 0, tmp, 0, value.length);
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(String X3DfieldValue){
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // A null entry matches only a null argument, and any other entry is compared with
            // equals. For example, removing null from ["a", null, "b"] gives ["a", "b"].
            if (!check && (value[x] == null ? X3DfieldValue == null : value[x].equals(X3DfieldValue))) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            String[] tmp = new String[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }
}

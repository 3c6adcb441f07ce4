/*
 * Holds a list of node references in an array that starts empty and implements the MFNode
 * interface, with no text parsing. Nodes are shared and never copied: setValue adopts the caller's
 * array, getValue writes the same references out, and addValue and removeValue rebuild the array
 * around them.
 */
package ch.epfl.ic.iu.x3d.sai;

import org.normetor.x3d.sai.MFNode;
import org.normetor.x3d.sai.core.X3DNode;

public class MFNodeImpl implements MFNode {
    public X3DNode[] value =new X3DNode[0];

    @Override
    public void getValue(X3DNode[] value) {
        for (int i=0; i<this.value.length; i++) {
            // The node objects are shared, so changing a node obtained here changes the node held
            // by this field.
            value[i]=this.value[i];
        }
    }

    @Override
    public X3DNode get1Value(int index) {
        return value[index];
    }

    @Override
    public void setValue(X3DNode[] value) {
        this.value=value;
    }

    @Override
    public void set1Value(int index, X3DNode value) {
        this.value[index]=value;
    }

    @Override
    public void addValue(X3DNode X3DfieldValue) {
        X3DNode[] tmp=new X3DNode[value.length+1];
        System.arraycopy(value, 0, tmp, 0, value.length);
        // Any reference, including null, is appended as given.
        tmp[value.length] = X3DfieldValue;
        value = tmp;
    }

    @Override
    public void removeValue(X3DNode X3DfieldValue) {
        boolean check = false;
        for (int x = 0; x < value.length; x++) {
            // Nodes are matched by identity, so only the same object is removed, and a null
            // argument removes the first null entry.
            if (!check && value[x] == X3DfieldValue) {
                check = true;
            }
            if (check && x + 1 < value.length) {
                value[x] = value[x + 1];
            }
        }
        if (check) {
            X3DNode[] tmp = new X3DNode[value.length - 1];
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            value = tmp;
        }
    }

    @Override
    public int size() {
        return value.length;
    }
}

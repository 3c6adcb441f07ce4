/*
 * Holds a WorldInfo node's title and info strings, with no defaults set; it has no handleVisitor
 * method, so NodeVisitor dispatch cannot reach it.
 */
package ch.epfl.ic.iu.x3d.sai.grouping;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.sai.MFStringImpl;
import ch.epfl.ic.iu.x3d.sai.SFStringImpl;

public class WorldInfoImpl implements org.normetor.x3d.sai.grouping.WorldInfo {

    BaseX3DExecutionContext root;

    public WorldInfoImpl(BaseX3DExecutionContext root) {
        this.root = root;
    }

    public Object _data; ///<extra data attached to this node

    public MFStringImpl info = new MFStringImpl();

    public SFStringImpl title = new SFStringImpl();

}

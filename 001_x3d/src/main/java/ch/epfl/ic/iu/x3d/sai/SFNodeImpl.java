/*
 * Wraps a single node reference, which is null until setValue stores one; getValue returns that
 * same reference.
 */
package ch.epfl.ic.iu.x3d.sai;

import org.normetor.x3d.sai.InvalidNodeException;
import org.normetor.x3d.sai.SFNode;
import org.normetor.x3d.sai.core.X3DNode;

public class SFNodeImpl implements SFNode{
	public X3DNode value;
	public SFNodeImpl()
	{
		
	}
	public X3DNode getValue() {
		return value;
	}

	public void setValue(X3DNode var) throws InvalidNodeException {
		this.value = var;

	}

}

/*
 * Represents a metadata node whose payload is a list of ints. Each field lives in its own SF or MF
 * wrapper, and every accessor forwards to that wrapper. The constructor keeps the execution
 * context in root. handleVisitor routes a NodeVisitor to its integer-specific method.
 */
package ch.epfl.ic.iu.x3d.sai.core;

import ch.epfl.ic.iu.x3d.helpers.BaseX3DExecutionContext;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitor;
import ch.epfl.ic.iu.x3d.helpers.NodeVisitorHandler;
import ch.epfl.ic.iu.x3d.sai.MFInt32Impl;
import ch.epfl.ic.iu.x3d.sai.SFNodeImpl;
import ch.epfl.ic.iu.x3d.sai.SFStringImpl;

import org.normetor.x3d.sai.core.MetadataInteger;
import org.normetor.x3d.sai.core.X3DNode;

public class MetadataIntegerImpl implements MetadataInteger, NodeVisitorHandler{

	BaseX3DExecutionContext root;
	public Object _data;
	public SFNodeImpl metadata = new SFNodeImpl();
	public SFStringImpl name = new SFStringImpl();
	public SFStringImpl reference = new SFStringImpl();
	public MFInt32Impl value = new MFInt32Impl();

	public MetadataIntegerImpl(BaseX3DExecutionContext context)
	{
		root = context;
	}
	public void setMetadata(X3DNode var) {
		metadata.setValue(var);
	}
	public X3DNode getMetadata() {
		return metadata.getValue();
	}
	public void setName(String var) {
		name.setValue(var);
	}
	public String getName() {
		return name.getValue();
	}
	public void setReference(String var) {
		reference.setValue(var);
	}
	public String getReference() {
		return reference.getValue();
	}
	public void setValue(int[] var) {
		value.setValue(var);

	}
	/**
	 * Delegates to the wrapped list, which writes into var; getNumValue() reports how many entries
	 * there are, so callers can size var from it.
	 */
	public void getValue(int[] var) {
		value.getValue(var);

	}
	public int getNumValue() {
		return value.size();
	}
	public void handleVisitor(NodeVisitor visitor) {
		// Double dispatch: the visitor's visitMetadataInteger receives this node, so each metadata
		// kind reaches its own handler.
		visitor.visitMetadataInteger(this);
	}



}

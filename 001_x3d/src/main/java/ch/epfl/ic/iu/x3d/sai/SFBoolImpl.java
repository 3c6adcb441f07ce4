package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFBool;

public class SFBoolImpl implements SFBool{

	/**
	 * Read and written directly as well as through the accessors; a new instance holds false.
	 */
	public boolean value;
	public SFBoolImpl()
	{
		
	}
	public boolean getValue() {
		return value;
	}

	public void setValue(boolean var) {
		value = var;

	}
	/**
	 * Only the first token counts, and only "true" reads as true. An attribute with no value token leaves the field as it was.
	 */
	public void parseFromXMLAttributeString(String attrStr)
	{
		// The list parser yields Boolean elements, so the cast below matches it.
		Vector values = X3DXMLParser.parseMFBool(attrStr);
		if(values.size()>0)
			value = ((Boolean)values.elementAt(0)).booleanValue();
	}

}

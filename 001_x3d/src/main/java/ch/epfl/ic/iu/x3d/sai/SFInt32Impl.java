package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFInt32;

public class SFInt32Impl implements SFInt32{

	public int value;
	public SFInt32Impl()
	{
		
	}
	public int getValue() {
		return value;
	}

	public void setValue(int var) {
		value = var;

	}
	/**
	 * Only the first number counts; it must be a whole number. An attribute with no value token leaves the field as it was.
	 */
	public void parseFromXMLAttributeString(String attrStr)
	{
		Vector values = X3DXMLParser.parseMFLong(attrStr);
		// The list parser yields Longs and intValue keeps the low 32 bits, so 2147483648 wraps to
		// -2147483648.
		if(values.size()>0)
			value = ((Long)values.elementAt(0)).intValue();
	}

}

package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFTime;

public class SFTimeImpl implements SFTime{

	/**
	 * A new instance holds 0 until set or parsed.
	 */
	public double value;
	public SFTimeImpl()
	{
		
	}
	public double getValue() {
		return value;
	}

	public void setValue(double var) {
		value = var;

	}
	/**
	 * Only the first number counts, in seconds. An attribute with no value token leaves the field as it was.
	 */
	public void parseFromXMLAttributeString(String attrStr)
	{
		// Kept at double precision; unlike SFFloatImpl, nothing is narrowed.
		Vector values = X3DXMLParser.parseMFDouble(attrStr);
		if(values.size()>0)
			value = ((Double)values.elementAt(0)).doubleValue();
	}

}

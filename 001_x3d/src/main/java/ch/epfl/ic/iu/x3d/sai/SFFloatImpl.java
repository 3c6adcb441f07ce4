package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFFloat;

public class SFFloatImpl implements SFFloat{

	/**
	 * A new instance holds 0 until set or parsed.
	 */
	public float value;
	public SFFloatImpl()
	{
		
	}
	public float getValue() {
		return value;
	}

	public void setValue(float var) {
		value = var;

	}
	/**
	 * Only the first number counts. An attribute with no value token leaves the field as it was.
	 */
	public void parseFromXMLAttributeString(String attrStr)
	{
		// The list parser yields Doubles; the cast to float keeps only about seven significant
		// digits.
		Vector values = X3DXMLParser.parseMFDouble(attrStr);
		if(values.size()>0)
			value = ((Double)values.elementAt(0)).floatValue();
	}

}

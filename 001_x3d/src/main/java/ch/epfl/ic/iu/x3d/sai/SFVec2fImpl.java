/*
 * Holds one two-component float vector, zeros until set. setValue keeps the caller's array by
 * reference, and parsing replaces it with floats read from an XML attribute string.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFVec2f;

public class SFVec2fImpl implements SFVec2f{

	public float[] value = new float[2];
	public SFVec2fImpl()
	{
		
	}
	public float[] getValue() {
		return value;
	}

	public void setValue(float[] var) {
		value = var;

	}
	public void parseFromXMLAttributeString(String attrStr)
	{
		Vector values = X3DXMLParser.parseMFDouble(attrStr);
		// Length follows the parsed count: "1 2 3" yields three floats, not two.
		float[] vecVals = new float[values.size()];
		for(int i=0;i<vecVals.length;i++)
		{
			vecVals[i] =  ((Double)values.elementAt(i)).floatValue();
		}
		value = vecVals;
	}

}

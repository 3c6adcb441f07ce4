/*
 * Holds one rotation as a float array, starting as {0,0,1,0}. setValue keeps the caller's array by
 * reference, and parsing replaces it with floats read from an XML attribute string.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFRotation;

public class SFRotationImpl implements SFRotation{
	public float[] value = new float[]{0,0,1,0};
	public SFRotationImpl()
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
		// Length follows the parsed count, not a fixed four, so the default shape is not enforced.
		float[] vecVals = new float[values.size()];
		for(int i=0;i<vecVals.length;i++)
		{
			vecVals[i] =  ((Double)values.elementAt(i)).floatValue();
		}
		value = vecVals;
	}

}

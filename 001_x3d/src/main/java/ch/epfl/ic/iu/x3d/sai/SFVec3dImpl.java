/*
 * Holds one three-component double vector, zeros until set. setValue keeps the caller's array by
 * reference, and parsing replaces it with doubles read from an XML attribute string.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.SFVec3d;

public class SFVec3dImpl implements SFVec3d {

	public double[] value = new double[3];
	public SFVec3dImpl()
	{
		
	}
	public double[] getValue() {
		return value;
	}

	public void setValue(double[] var) {
		value = var;

	}
	public void parseFromXMLAttributeString(String attrStr)
	{
		Vector values = X3DXMLParser.parseMFDouble(attrStr);
		// Length follows the parsed count: "1 2" yields two doubles, not three.
		double[] vecVals = new double[values.size()];
		for(int i=0;i<vecVals.length;i++)
		{
			vecVals[i] = ((Double) values.elementAt(i)).doubleValue();
		}
		value = vecVals;
	}

}

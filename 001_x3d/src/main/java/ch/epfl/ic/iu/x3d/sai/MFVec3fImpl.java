/*
 * Keeps an ordered list of three-float vectors as one 2D array that every method reads or
 * replaces. Parsing, appending and removal each build a new outer array and swap it in. setValue
 * and set1Value store the caller's arrays by reference.
 */
package ch.epfl.ic.iu.x3d.sai;

import ch.epfl.ic.iu.x3d.helpers.X3DXMLParser;

import java.util.Vector;

import org.normetor.x3d.sai.MFVec3f;

public class MFVec3fImpl implements MFVec3f{

	public float value[][] = new float[0][3];
	public MFVec3fImpl(){
		
	}
	
	/**
	 * Copies row references into var, which needs at least size() slots or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void getValue(float[][] var) {
		for(int i=0;i<value.length;i++)
		{
			var[i] = value[i];
		}

	}

	public float[] get1Value(int index) {
		return value[index];
	}

	public void setValue(float[][] var) {

		this.value = var;

	}

	public void set1Value(int index, float[] var) throws ArrayIndexOutOfBoundsException {
		value[index] = var;


	}

	public int size() {
		return value.length;
	}
	public void parseFromXMLAttributeString(String attrStr)
	{
		Vector values = X3DXMLParser.parseMFDouble(attrStr);
		// A count not divisible by three loses its remainder: seven numbers give two rows, and the
		// seventh is ignored.
		float[][] vecVals = new float[values.size()/3][3];
		int size = vecVals.length*3;
		for(int i=0;i<size;i++)
		{
			vecVals[i/3][i%3] =  ((Double)values.elementAt(i)).floatValue();
		}
		value = vecVals;
	}
	public void addValue(float[] v) {
		float[][] newVal = new float[value.length+1][3];
		System.arraycopy(value, 0, newVal, 0, value.length);
		newVal[value.length] =  v;
		value = newVal;
	}
	public void removeValue(float[] v) {
		// shift every entry after the removed one down by one, then drop the last slot
		boolean removing = false;
		for(int i=0;i<value.length;i++)
		{
			// Matches by reference rather than contents, and only the first match counts.
			if(removing || value[i] == v)
			{
				removing = true;
				if(i+1 < value.length)
					value[i] = value[i+1];
			}

		}

		if(removing)
		{
			float[][] newVal = new float[value.length-1][3];
			System.arraycopy(value, 0, newVal, 0, value.length-1);
			value = newVal;
		}

	}


}

package ch.epfl.ic.iu.x3d.sai;

import org.normetor.x3d.sai.SFString;

public class SFStringImpl implements SFString{

	/**
	 * Starts null, unlike the numeric field types, until set or parsed.
	 */
	public String value;
	public SFStringImpl()
	{
		
	}
	public String getValue() {
		return value;
	}

	public void setValue(String var) {
		value = var;

	}
	/**
	 * An SFString attribute is written unquoted in X3D XML, so the text is kept as it is.
	 */
	public void parseFromXMLAttributeString(String attrStr)
	{
		value = attrStr;
	}

}

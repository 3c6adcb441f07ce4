package org.normetor.x3d.util.x3duom;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fieldTypeValues.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="fieldTypeValues">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="SFBool"/>
 *     &lt;enumeration value="SFColor"/>
 *     &lt;enumeration value="SFColorRGBA"/>
 *     &lt;enumeration value="SFDouble"/>
 *     &lt;enumeration value="SFFloat"/>
 *     &lt;enumeration value="SFImage"/>
 *     &lt;enumeration value="SFInt32"/>
 *     &lt;enumeration value="SFMatrix3d"/>
 *     &lt;enumeration value="SFMatrix3f"/>
 *     &lt;enumeration value="SFMatrix4d"/>
 *     &lt;enumeration value="SFMatrix4f"/>
 *     &lt;enumeration value="SFNode"/>
 *     &lt;enumeration value="SFRotation"/>
 *     &lt;enumeration value="SFString"/>
 *     &lt;enumeration value="SFTime"/>
 *     &lt;enumeration value="SFVec2d"/>
 *     &lt;enumeration value="SFVec2f"/>
 *     &lt;enumeration value="SFVec3d"/>
 *     &lt;enumeration value="SFVec3f"/>
 *     &lt;enumeration value="SFVec4d"/>
 *     &lt;enumeration value="SFVec4f"/>
 *     &lt;enumeration value="MFBool"/>
 *     &lt;enumeration value="MFColor"/>
 *     &lt;enumeration value="MFColorRGBA"/>
 *     &lt;enumeration value="MFDouble"/>
 *     &lt;enumeration value="MFFloat"/>
 *     &lt;enumeration value="MFImage"/>
 *     &lt;enumeration value="MFInt32"/>
 *     &lt;enumeration value="MFMatrix3d"/>
 *     &lt;enumeration value="MFMatrix3f"/>
 *     &lt;enumeration value="MFMatrix4d"/>
 *     &lt;enumeration value="MFMatrix4f"/>
 *     &lt;enumeration value="MFNode"/>
 *     &lt;enumeration value="MFRotation"/>
 *     &lt;enumeration value="MFString"/>
 *     &lt;enumeration value="MFTime"/>
 *     &lt;enumeration value="MFVec2d"/>
 *     &lt;enumeration value="MFVec2f"/>
 *     &lt;enumeration value="MFVec3d"/>
 *     &lt;enumeration value="MFVec3f"/>
 *     &lt;enumeration value="MFVec4d"/>
 *     &lt;enumeration value="MFVec4f"/>
 *     &lt;enumeration value="xs:NMTOKEN"/>
 *     &lt;enumeration value="xs:string"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "fieldTypeValues")
@XmlEnum
public enum FieldTypeValues {

    @XmlEnumValue("SFBool")
    SF_BOOL("SFBool"),
    @XmlEnumValue("SFColor")
    SF_COLOR("SFColor"),
    @XmlEnumValue("SFColorRGBA")
    SF_COLOR_RGBA("SFColorRGBA"),
    @XmlEnumValue("SFDouble")
    SF_DOUBLE("SFDouble"),
    @XmlEnumValue("SFFloat")
    SF_FLOAT("SFFloat"),
    @XmlEnumValue("SFImage")
    SF_IMAGE("SFImage"),
    @XmlEnumValue("SFInt32")
    SF_INT_32("SFInt32"),
    @XmlEnumValue("SFMatrix3d")
    SF_MATRIX_3_D("SFMatrix3d"),
    @XmlEnumValue("SFMatrix3f")
    SF_MATRIX_3_F("SFMatrix3f"),
    @XmlEnumValue("SFMatrix4d")
    SF_MATRIX_4_D("SFMatrix4d"),
    @XmlEnumValue("SFMatrix4f")
    SF_MATRIX_4_F("SFMatrix4f"),
    @XmlEnumValue("SFNode")
    SF_NODE("SFNode"),
    @XmlEnumValue("SFRotation")
    SF_ROTATION("SFRotation"),
    @XmlEnumValue("SFString")
    SF_STRING("SFString"),
    @XmlEnumValue("SFTime")
    SF_TIME("SFTime"),
    @XmlEnumValue("SFVec2d")
    SF_VEC_2_D("SFVec2d"),
    @XmlEnumValue("SFVec2f")
    SF_VEC_2_F("SFVec2f"),
    @XmlEnumValue("SFVec3d")
    SF_VEC_3_D("SFVec3d"),
    @XmlEnumValue("SFVec3f")
    SF_VEC_3_F("SFVec3f"),
    @XmlEnumValue("SFVec4d")
    SF_VEC_4_D("SFVec4d"),
    @XmlEnumValue("SFVec4f")
    SF_VEC_4_F("SFVec4f"),
    @XmlEnumValue("MFBool")
    MF_BOOL("MFBool"),
    @XmlEnumValue("MFColor")
    MF_COLOR("MFColor"),
    @XmlEnumValue("MFColorRGBA")
    MF_COLOR_RGBA("MFColorRGBA"),
    @XmlEnumValue("MFDouble")
    MF_DOUBLE("MFDouble"),
    @XmlEnumValue("MFFloat")
    MF_FLOAT("MFFloat"),
    @XmlEnumValue("MFImage")
    MF_IMAGE("MFImage"),
    @XmlEnumValue("MFInt32")
    MF_INT_32("MFInt32"),
    @XmlEnumValue("MFMatrix3d")
    MF_MATRIX_3_D("MFMatrix3d"),
    @XmlEnumValue("MFMatrix3f")
    MF_MATRIX_3_F("MFMatrix3f"),
    @XmlEnumValue("MFMatrix4d")
    MF_MATRIX_4_D("MFMatrix4d"),
    @XmlEnumValue("MFMatrix4f")
    MF_MATRIX_4_F("MFMatrix4f"),
    @XmlEnumValue("MFNode")
    MF_NODE("MFNode"),
    @XmlEnumValue("MFRotation")
    MF_ROTATION("MFRotation"),
    @XmlEnumValue("MFString")
    MF_STRING("MFString"),
    @XmlEnumValue("MFTime")
    MF_TIME("MFTime"),
    @XmlEnumValue("MFVec2d")
    MF_VEC_2_D("MFVec2d"),
    @XmlEnumValue("MFVec2f")
    MF_VEC_2_F("MFVec2f"),
    @XmlEnumValue("MFVec3d")
    MF_VEC_3_D("MFVec3d"),
    @XmlEnumValue("MFVec3f")
    MF_VEC_3_F("MFVec3f"),
    @XmlEnumValue("MFVec4d")
    MF_VEC_4_D("MFVec4d"),
    @XmlEnumValue("MFVec4f")
    MF_VEC_4_F("MFVec4f"),
    /**
     * The last two spellings contain a prefix and a colon, which a Java identifier cannot hold, so
     * their constant names differ from their XML text.
     */
    @XmlEnumValue("xs:NMTOKEN")
    XS_NMTOKEN("xs:NMTOKEN"),
    @XmlEnumValue("xs:string")
    XS_STRING("xs:string");
    /**
     * This is set only by the constructor and is final, so value() always returns the spelling
     * given in the constant's declaration.
     */
    private final String value;

    FieldTypeValues(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a linear scan over all 44 constants using exact, case-sensitive equals. "sfbool", or
     * "SFBool" with a trailing space, does not match. A null argument does not fail inside equals;
     * it falls through to the exception below.
     */
    public static FieldTypeValues fromValue(String v) {
        for (FieldTypeValues c: FieldTypeValues.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // This is reached for an unknown, differently cased or null string. The exception message
        // is the rejected input, or the text "null".
        throw new IllegalArgumentException(v);
    }

}

package org.normetor.x3d.util.x3duom;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for vrml97SupportValues.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="vrml97SupportValues">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="true"/>
 *     &lt;enumeration value="false"/>
 *     &lt;enumeration value="hasPrototypeSimple"/>
 *     &lt;enumeration value="hasPrototypeEcmaScript"/>
 *     &lt;enumeration value="hasPrototypeJava"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "vrml97SupportValues")
@XmlEnum
public enum Vrml97SupportValues {

    /**
     * TRUE and FALSE are enum constants for the literal strings "true" and "false", not Boolean
     * values. Compare against the constants rather than parsing a boolean.
     */
    @XmlEnumValue("true")
    TRUE("true"),
    @XmlEnumValue("false")
    FALSE("false"),
    @XmlEnumValue("hasPrototypeSimple")
    HAS_PROTOTYPE_SIMPLE("hasPrototypeSimple"),
    @XmlEnumValue("hasPrototypeEcmaScript")
    HAS_PROTOTYPE_ECMA_SCRIPT("hasPrototypeEcmaScript"),
    @XmlEnumValue("hasPrototypeJava")
    HAS_PROTOTYPE_JAVA("hasPrototypeJava");
    private final String value;

    Vrml97SupportValues(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "TRUE", "True" and null all reach the
     * IllegalArgumentException below.
     */
    public static Vrml97SupportValues fromValue(String v) {
        for (Vrml97SupportValues c: Vrml97SupportValues.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

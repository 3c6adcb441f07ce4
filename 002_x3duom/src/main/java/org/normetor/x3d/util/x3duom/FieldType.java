/*
 * Binds a FieldType element: a FieldTypeValues type with its tuple size, an array flag, default
 * value text and regex text, plus a required InterfaceDefinition child. JAXB fills the fields when
 * reading XML and reads them when writing it. Getters hand back the stored values, with "" for an
 * absent defaultValue or regex and null for any other absent part.
 */
package org.normetor.x3d.util.x3duom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A field type (SF* or MF*): its tuple size, whether it is an array, its default value and the
 * pattern its values match.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}InterfaceDefinition"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{}fieldTypeValues" />
 *       &lt;attribute name="tupleSize" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="isArray" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="defaultValue" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="regex" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "interfaceDefinition"
})
@XmlRootElement(name = "FieldType")
public class FieldType {

    // Declared required, but an unmarshal without schema validation still leaves this null when
    // the child is missing.
    @XmlElement(name = "InterfaceDefinition", required = true)
    protected InterfaceDefinition interfaceDefinition;
    @XmlAttribute(name = "type")
    protected FieldTypeValues type;
    // Null when absent; unboxing to int for arithmetic such as tupleSize * count then throws
    // NullPointerException.
    @XmlAttribute(name = "tupleSize")
    protected Integer tupleSize;
    @XmlAttribute(name = "isArray")
    protected Boolean isArray;
    @XmlAttribute(name = "defaultValue")
    protected String defaultValue;
    @XmlAttribute(name = "regex")
    protected String regex;

    public InterfaceDefinition getInterfaceDefinition() {
        return interfaceDefinition;
    }

    public void setInterfaceDefinition(InterfaceDefinition value) {
        this.interfaceDefinition = value;
    }

    public FieldTypeValues getType() {
        return type;
    }

    public void setType(FieldTypeValues value) {
        this.type = value;
    }

    public Integer getTupleSize() {
        return tupleSize;
    }

    public void setTupleSize(Integer value) {
        this.tupleSize = value;
    }

    // The name is the is prefix followed by the property name isArray. It returns a nullable
    // Boolean, null when the attribute is absent, so Boolean.TRUE.equals(...) reads absent as
    // false.
    public Boolean isIsArray() {
        return isArray;
    }

    public void setIsArray(Boolean value) {
        this.isArray = value;
    }

    public String getDefaultValue() {
        if (defaultValue == null) {
            return "";
        } else {
            return defaultValue;
        }
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    // The pattern is stored as text and is not compiled here. The same "" comes back when the
    // attribute is absent and when it is written empty, so check isEmpty before treating the value
    // as a pattern.
    public String getRegex() {
        if (regex == null) {
            return "";
        } else {
            return regex;
        }
    }

    public void setRegex(String value) {
        this.regex = value;
    }

}

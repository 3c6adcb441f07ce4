package org.normetor.x3d.util.x3duom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="baseType" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="x3dType" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Inheritance")
public class Inheritance {

    /**
     * Token attributes pass through CollapsedStringAdapter when read. It trims the ends and turns
     * inner whitespace runs into single spaces, so "  a   b " is read as "a b".
     */
    @XmlAttribute(name = "baseType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String baseType;
    @XmlAttribute(name = "x3dType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String x3DType;

    /**
     * Gets the value of the baseType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseType() {
        // A missing attribute leaves the field null, and the getter reports it as the empty string
        // to match the schema default. Callers therefore cannot tell an absent attribute from an
        // empty one.
        if (baseType == null) {
            return "";
        } else {
            return baseType;
        }
    }

    /**
     * Sets the value of the baseType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseType(String value) {
        // Passing null restores the absent state: the getter returns the empty string again and
        // the attribute is left out when written.
        this.baseType = value;
    }

    /**
     * Gets the value of the x3DType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getX3DType() {
        // This follows the same rule as getBaseType. A missing x3dType attribute reads as the
        // empty string, never null.
        if (x3DType == null) {
            return "";
        } else {
            return x3DType;
        }
    }

    /**
     * Sets the value of the x3DType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setX3DType(String value) {
        this.x3DType = value;
    }

}

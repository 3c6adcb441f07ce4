package org.normetor.x3d.util.x3duom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{}InterfaceDefinition"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "interfaceDefinition"
})
@XmlRootElement(name = "Statement")
public class Statement {

    // required = true marks the element as mandatory, but JAXB does not reject a missing one
    // unless validation is enabled. getInterfaceDefinition can still return null.
    @XmlElement(name = "InterfaceDefinition", required = true)
    protected InterfaceDefinition interfaceDefinition;
    // The name is a token, so surrounding whitespace is trimmed and inner runs collapsed when
    // read.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;

    /**
     * Gets the value of the interfaceDefinition property.
     * 
     * @return
     *     possible object is
     *     {@link InterfaceDefinition }
     *     
     */
    public InterfaceDefinition getInterfaceDefinition() {
        // This may be null even though the schema requires the element, because no check is made
        // while reading or setting.
        return interfaceDefinition;
    }

    /**
     * Sets the value of the interfaceDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link InterfaceDefinition }
     *     
     */
    public void setInterfaceDefinition(InterfaceDefinition value) {
        this.interfaceDefinition = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // A missing name reads as the empty string, the schema default. Null is never returned.
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}

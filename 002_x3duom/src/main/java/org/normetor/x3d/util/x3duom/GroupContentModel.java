/*
 * Binds a GroupContentModel element, which names a schema group with its minimum and maximum
 * counts. JAXB writes the attributes directly into the fields. When absent, name and maxOccurs
 * read back as "" and minOccurs as null.
 */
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
 * A schema group that may appear, and how often.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="minOccurs" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxOccurs" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GroupContentModel")
public class GroupContentModel {

    /**
     * Collapsed on unmarshal only, so whitespace around a name in the XML is dropped, but a name
     * given to setName is kept as passed.
     */
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    @XmlAttribute(name = "minOccurs")
    protected Integer minOccurs;
    /**
     * Held as a String, not a number, so a caller must parse it and handle text that is not an
     * integer. When absent it reads as "", and Integer.parseInt rejects that with
     * NumberFormatException.
     */
    @XmlAttribute(name = "maxOccurs")
    protected String maxOccurs;

    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Null when absent rather than zero, so check it before unboxing.
     */
    public Integer getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(Integer value) {
        this.minOccurs = value;
    }

    public String getMaxOccurs() {
        if (maxOccurs == null) {
            return "";
        } else {
            return maxOccurs;
        }
    }

    public void setMaxOccurs(String value) {
        this.maxOccurs = value;
    }

}

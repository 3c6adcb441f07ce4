/*
 * Binds a containerField element: a default target field name, a type string and a list of
 * enumeration children naming further choices. JAXB fills the fields directly. String getters
 * return "" for absent attributes, and getEnumeration hands out the live list.
 */
package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The field of its parent that a node goes into by default, and the others it may go into.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}enumeration" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "enumeration"
})
@XmlRootElement(name = "containerField")
public class ContainerField {

    // No @XmlElement is given, so JAXB names the child after the field, enumeration, and
    // unmarshals each such child as an Enumeration.
    protected List<Enumeration> enumeration;
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    // The underscore is there because default is a Java keyword; the XML attribute is still named
    // default.
    @XmlAttribute(name = "default")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String _default;
    // Unlike name and default, this attribute has no collapsing adapter, so whitespace inside the
    // value is kept as parsed.
    @XmlAttribute(name = "type")
    protected String type;

    // Creates the list on first call and returns that same instance afterwards. There is no
    // setter, so callers add or remove values on the returned list, and those changes are what
    // gets marshalled.
    public List<Enumeration> getEnumeration() {
        if (enumeration == null) {
            enumeration = new ArrayList<Enumeration>();
        }
        return this.enumeration;
    }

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

    public String getDefault() {
        if (_default == null) {
            return "";
        } else {
            return _default;
        }
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public String getType() {
        if (type == null) {
            return "";
        } else {
            return type;
        }
    }

    public void setType(String value) {
        this.type = value;
    }

}

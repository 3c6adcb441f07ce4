/*
 * Binds one field element of an interface definition: its name, a FieldTypeValues type, access
 * type, default, node-type and inheritance hints, optional numeric bounds, and two lists of
 * enumeration and componentInfo children. JAXB unmarshals attributes and children directly into
 * the fields, and the getters read them back. String getters return "" for absent attributes,
 * while type, the Boolean and the four BigDecimal bounds stay null when absent, so callers must
 * null-check those.
 */
package org.normetor.x3d.util.x3duom;

import java.math.BigDecimal;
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
 * One field of an interface: its type, access type, default and allowed values.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}enumeration" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}componentInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="type" type="{}fieldTypeValues" />
 *       &lt;attribute name="accessType" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="acceptableNodeTypes" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="inheritedFrom" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="baseType" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="simpleType" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="use" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="additionalEnumerationValuesAllowed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="minInclusive" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="maxInclusive" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="minExclusive" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="maxExclusive" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "enumeration",
    "componentInfo"
})
@XmlRootElement(name = "field")
public class Field {

    // Without @XmlElement, JAXB names these children after the fields, enumeration and
    // componentInfo. The propOrder writes all enumeration children before any componentInfo child.
    protected List<Enumeration> enumeration;
    protected List<ComponentInfo> componentInfo;
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    // Null when the type attribute is absent; setting null drops the attribute from marshalled
    // output.
    @XmlAttribute(name = "type")
    protected FieldTypeValues type;
    // Collapsed on unmarshal, so " inputOutput " read from XML becomes "inputOutput". Values set
    // through setAccessType are not collapsed, so trim them before comparing.
    @XmlAttribute(name = "accessType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String accessType;
    // The underscore is there because default is a Java keyword. No collapsing adapter is applied,
    // so the spacing inside a multi-value default is kept exactly as parsed.
    @XmlAttribute(name = "default")
    protected String _default;
    // Held as a single string; this class does not split it into separate node type names.
    @XmlAttribute(name = "acceptableNodeTypes")
    protected String acceptableNodeTypes;
    // inheritedFrom and simpleType, like name and accessType, are collapsed only when reading XML.
    @XmlAttribute(name = "inheritedFrom")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String inheritedFrom;
    // Unlike the baseType of the token attributes here, this one has no collapsing adapter, so its
    // spacing is kept as read.
    @XmlAttribute(name = "baseType")
    protected String baseType;
    @XmlAttribute(name = "simpleType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String simpleType;
    @XmlAttribute(name = "description")
    protected String description;
    @XmlAttribute(name = "use")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String use;
    // Boolean, not boolean, so an absent attribute reads as null, and writing if
    // (f.isAdditionalEnumerationValuesAllowed()) then throws NullPointerException.
    // Boolean.TRUE.equals(...) reads absent as false.
    @XmlAttribute(name = "additionalEnumerationValuesAllowed")
    protected Boolean additionalEnumerationValuesAllowed;
    // The four bounds are exact decimals, each null when absent. Compare them with compareTo,
    // because BigDecimal.equals also checks scale: 1.0 and 1.00 are unequal under equals but
    // compareTo returns 0.
    @XmlAttribute(name = "minInclusive")
    protected BigDecimal minInclusive;
    @XmlAttribute(name = "maxInclusive")
    protected BigDecimal maxInclusive;
    @XmlAttribute(name = "minExclusive")
    protected BigDecimal minExclusive;
    @XmlAttribute(name = "maxExclusive")
    protected BigDecimal maxExclusive;

    // Returns the live list, created on first call; adding to it adds enumeration children on the
    // next marshal.
    public List<Enumeration> getEnumeration() {
        if (enumeration == null) {
            enumeration = new ArrayList<Enumeration>();
        }
        return this.enumeration;
    }

    // Entries keep document order, and a field may carry several componentInfo entries.
    public List<ComponentInfo> getComponentInfo() {
        if (componentInfo == null) {
            componentInfo = new ArrayList<ComponentInfo>();
        }
        return this.componentInfo;
    }

    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    // Stores the value as given; the collapsing adapter runs only when reading XML.
    public void setName(String value) {
        this.name = value;
    }

    public FieldTypeValues getType() {
        return type;
    }

    public void setType(FieldTypeValues value) {
        this.type = value;
    }

    public String getAccessType() {
        if (accessType == null) {
            return "";
        } else {
            return accessType;
        }
    }

    public void setAccessType(String value) {
        this.accessType = value;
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

    public String getAcceptableNodeTypes() {
        if (acceptableNodeTypes == null) {
            return "";
        } else {
            return acceptableNodeTypes;
        }
    }

    public void setAcceptableNodeTypes(String value) {
        this.acceptableNodeTypes = value;
    }

    public String getInheritedFrom() {
        if (inheritedFrom == null) {
            return "";
        } else {
            return inheritedFrom;
        }
    }

    public void setInheritedFrom(String value) {
        this.inheritedFrom = value;
    }

    public String getBaseType() {
        if (baseType == null) {
            return "";
        } else {
            return baseType;
        }
    }

    public void setBaseType(String value) {
        this.baseType = value;
    }

    public String getSimpleType() {
        if (simpleType == null) {
            return "";
        } else {
            return simpleType;
        }
    }

    public void setSimpleType(String value) {
        this.simpleType = value;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        } else {
            return description;
        }
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getUse() {
        if (use == null) {
            return "";
        } else {
            return use;
        }
    }

    public void setUse(String value) {
        this.use = value;
    }

    // Even though it returns a Boolean, the accessor uses the is prefix. It still returns null
    // when the attribute is absent.
    public Boolean isAdditionalEnumerationValuesAllowed() {
        return additionalEnumerationValuesAllowed;
    }

    public void setAdditionalEnumerationValuesAllowed(Boolean value) {
        this.additionalEnumerationValuesAllowed = value;
    }

    public BigDecimal getMinInclusive() {
        return minInclusive;
    }

    public void setMinInclusive(BigDecimal value) {
        this.minInclusive = value;
    }

    public BigDecimal getMaxInclusive() {
        return maxInclusive;
    }

    public void setMaxInclusive(BigDecimal value) {
        this.maxInclusive = value;
    }

    public BigDecimal getMinExclusive() {
        return minExclusive;
    }

    public void setMinExclusive(BigDecimal value) {
        this.minExclusive = value;
    }

    public BigDecimal getMaxExclusive() {
        return maxExclusive;
    }

    public void setMaxExclusive(BigDecimal value) {
        this.maxExclusive = value;
    }

}

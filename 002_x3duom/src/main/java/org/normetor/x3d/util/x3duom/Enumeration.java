/*
 * Binds an enumeration element: one allowed value, text attributes describing it, and an optional
 * integer index. JAXB sets the fields directly from the attributes. Each String getter turns an
 * absent attribute into "", while getIndex passes null through.
 */
package org.normetor.x3d.util.x3duom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One allowed value, with its documentation.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="appinfo" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="documentation" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="index" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="alias" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "enumeration")
public class Enumeration {

    /**
     * None of these string attributes uses CollapsedStringAdapter, so surrounding spaces in a
     * value survive unmarshalling; compare values as given rather than trimmed.
     */
    @XmlAttribute(name = "value")
    protected String value;
    @XmlAttribute(name = "appinfo")
    protected String appinfo;
    @XmlAttribute(name = "documentation")
    protected String documentation;
    /**
     * Null when index is absent; callers that sort or look up by index must handle null before
     * unboxing.
     */
    @XmlAttribute(name = "index")
    protected Integer index;
    @XmlAttribute(name = "description")
    protected String description;
    @XmlAttribute(name = "alias")
    protected String alias;

    public String getValue() {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * The parameter shadows the field of the same name, so this.value is needed to store it; a
     * bare value = value would leave the field unchanged.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getAppinfo() {
        if (appinfo == null) {
            return "";
        } else {
            return appinfo;
        }
    }

    public void setAppinfo(String value) {
        this.appinfo = value;
    }

    /**
     * Returns "" in place of null, so checking isEmpty() covers both an absent documentation
     * attribute and an empty one.
     */
    public String getDocumentation() {
        if (documentation == null) {
            return "";
        } else {
            return documentation;
        }
    }

    public void setDocumentation(String value) {
        this.documentation = value;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer value) {
        this.index = value;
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

    public String getAlias() {
        if (alias == null) {
            return "";
        } else {
            return alias;
        }
    }

    public void setAlias(String value) {
        this.alias = value;
    }

}

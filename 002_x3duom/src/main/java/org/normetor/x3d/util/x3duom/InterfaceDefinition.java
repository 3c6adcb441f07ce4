package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element ref="{}componentInfo" minOccurs="0"/>
 *         &lt;element ref="{}Inheritance" minOccurs="0"/>
 *         &lt;element ref="{}AdditionalInheritance" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}field" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}containerField" minOccurs="0"/>
 *         &lt;element ref="{}ContentModel" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="specificationSection" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="specificationUrl" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="appinfo" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "componentInfo",
    "inheritance",
    "additionalInheritance",
    "field",
    "containerField",
    "contentModel"
})
@XmlRootElement(name = "InterfaceDefinition")
public class InterfaceDefinition {

    // The fields must match the propOrder list above. JAXB writes child elements in that order,
    // which is the schema sequence, so reordering the list changes the output order.
    protected ComponentInfo componentInfo;
    @XmlElement(name = "Inheritance")
    protected Inheritance inheritance;
    @XmlElement(name = "AdditionalInheritance")
    protected List<AdditionalInheritance> additionalInheritance;
    // With no @XmlElement, the XML name is taken from the Java field name ("field", and likewise
    // componentInfo and containerField). Renaming one of these fields renames its element.
    protected List<Field> field;
    protected ContainerField containerField;
    @XmlElement(name = "ContentModel")
    protected ContentModel contentModel;
    // These three attributes are plain strings with no whitespace collapsing, unlike the token
    // attributes in other classes, so spaces in a section name or URL are kept as read.
    @XmlAttribute(name = "specificationSection")
    protected String specificationSection;
    @XmlAttribute(name = "specificationUrl")
    protected String specificationUrl;
    @XmlAttribute(name = "appinfo")
    protected String appinfo;

    /**
     * Gets the value of the componentInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentInfo }
     *     
     */
    public ComponentInfo getComponentInfo() {
        // This returns null when the element was absent. Single-element getters create no default,
        // unlike the list getters.
        return componentInfo;
    }

    /**
     * Sets the value of the componentInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentInfo }
     *     
     */
    public void setComponentInfo(ComponentInfo value) {
        this.componentInfo = value;
    }

    /**
     * Gets the value of the inheritance property.
     * 
     * @return
     *     possible object is
     *     {@link Inheritance }
     *     
     */
    public Inheritance getInheritance() {
        return inheritance;
    }

    /**
     * Sets the value of the inheritance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Inheritance }
     *     
     */
    public void setInheritance(Inheritance value) {
        this.inheritance = value;
    }

    /**
     * Gets the value of the additionalInheritance property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalInheritance property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getAdditionalInheritance().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link AdditionalInheritance }</p>
     * 
     * 
     */
    public List<AdditionalInheritance> getAdditionalInheritance() {
        // The list is created on first access so callers get an empty, live list instead of null.
        // Whatever is added to it is what gets written out.
        if (additionalInheritance == null) {
            additionalInheritance = new ArrayList<AdditionalInheritance>();
        }
        return this.additionalInheritance;
    }

    /**
     * Gets the value of the field property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the field property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getField().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Field }</p>
     * 
     * 
     */
    public List<Field> getField() {
        // This follows the same lazy rule as getAdditionalInheritance. Each Field added here
        // becomes one field element, in list order.
        if (field == null) {
            field = new ArrayList<Field>();
        }
        return this.field;
    }

    /**
     * Gets the value of the containerField property.
     * 
     * @return
     *     possible object is
     *     {@link ContainerField }
     *     
     */
    public ContainerField getContainerField() {
        return containerField;
    }

    /**
     * Sets the value of the containerField property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContainerField }
     *     
     */
    public void setContainerField(ContainerField value) {
        this.containerField = value;
    }

    /**
     * Gets the value of the contentModel property.
     * 
     * @return
     *     possible object is
     *     {@link ContentModel }
     *     
     */
    public ContentModel getContentModel() {
        return contentModel;
    }

    /**
     * Sets the value of the contentModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentModel }
     *     
     */
    public void setContentModel(ContentModel value) {
        this.contentModel = value;
    }

    /**
     * Gets the value of the specificationSection property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecificationSection() {
        // A missing attribute reads as the empty string, the schema default, so absent and empty
        // look the same to callers.
        if (specificationSection == null) {
            return "";
        } else {
            return specificationSection;
        }
    }

    /**
     * Sets the value of the specificationSection property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecificationSection(String value) {
        this.specificationSection = value;
    }

    /**
     * Gets the value of the specificationUrl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecificationUrl() {
        if (specificationUrl == null) {
            return "";
        } else {
            return specificationUrl;
        }
    }

    /**
     * Sets the value of the specificationUrl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecificationUrl(String value) {
        // Null removes the attribute from output while the getter keeps returning the empty
        // string.
        this.specificationUrl = value;
    }

    /**
     * Gets the value of the appinfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppinfo() {
        if (appinfo == null) {
            return "";
        } else {
            return appinfo;
        }
    }

    /**
     * Sets the value of the appinfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppinfo(String value) {
        this.appinfo = value;
    }

}

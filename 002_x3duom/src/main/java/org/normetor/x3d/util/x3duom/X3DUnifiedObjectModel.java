package org.normetor.x3d.util.x3duom;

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
 *         &lt;element ref="{}SimpleTypeEnumerations" minOccurs="0"/>
 *         &lt;element ref="{}FieldTypes" minOccurs="0"/>
 *         &lt;element ref="{}AbstractObjectTypes" minOccurs="0"/>
 *         &lt;element ref="{}AbstractNodeTypes" minOccurs="0"/>
 *         &lt;element ref="{}ConcreteNodes" minOccurs="0"/>
 *         &lt;element ref="{}Statements" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" default="3.3" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "simpleTypeEnumerations",
    "fieldTypes",
    "abstractObjectTypes",
    "abstractNodeTypes",
    "concreteNodes",
    "statements"
})
@XmlRootElement(name = "X3dUnifiedObjectModel")
public class X3DUnifiedObjectModel {

    // The fields must match propOrder, which fixes the order in which the six optional sections
    // are written. The root element name "X3dUnifiedObjectModel" differs in case from the class
    // name.
    @XmlElement(name = "SimpleTypeEnumerations")
    protected SimpleTypeEnumerations simpleTypeEnumerations;
    @XmlElement(name = "FieldTypes")
    protected FieldTypes fieldTypes;
    @XmlElement(name = "AbstractObjectTypes")
    protected AbstractObjectTypes abstractObjectTypes;
    @XmlElement(name = "AbstractNodeTypes")
    protected AbstractNodeTypes abstractNodeTypes;
    @XmlElement(name = "ConcreteNodes")
    protected ConcreteNodes concreteNodes;
    @XmlElement(name = "Statements")
    protected Statements statements;
    // This is the only attribute here with a non-empty default. A null field still reads as "3.3"
    // through the getter.
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the simpleTypeEnumerations property.
     * 
     * @return
     *     possible object is
     *     {@link SimpleTypeEnumerations }
     *     
     */
    public SimpleTypeEnumerations getSimpleTypeEnumerations() {
        // Every section is optional, so this and the other section getters can return null. None
        // of them creates an empty section on demand.
        return simpleTypeEnumerations;
    }

    /**
     * Sets the value of the simpleTypeEnumerations property.
     * 
     * @param value
     *     allowed object is
     *     {@link SimpleTypeEnumerations }
     *     
     */
    public void setSimpleTypeEnumerations(SimpleTypeEnumerations value) {
        this.simpleTypeEnumerations = value;
    }

    /**
     * Gets the value of the fieldTypes property.
     * 
     * @return
     *     possible object is
     *     {@link FieldTypes }
     *     
     */
    public FieldTypes getFieldTypes() {
        return fieldTypes;
    }

    /**
     * Sets the value of the fieldTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link FieldTypes }
     *     
     */
    public void setFieldTypes(FieldTypes value) {
        this.fieldTypes = value;
    }

    /**
     * Gets the value of the abstractObjectTypes property.
     * 
     * @return
     *     possible object is
     *     {@link AbstractObjectTypes }
     *     
     */
    public AbstractObjectTypes getAbstractObjectTypes() {
        return abstractObjectTypes;
    }

    /**
     * Sets the value of the abstractObjectTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link AbstractObjectTypes }
     *     
     */
    public void setAbstractObjectTypes(AbstractObjectTypes value) {
        this.abstractObjectTypes = value;
    }

    /**
     * Gets the value of the abstractNodeTypes property.
     * 
     * @return
     *     possible object is
     *     {@link AbstractNodeTypes }
     *     
     */
    public AbstractNodeTypes getAbstractNodeTypes() {
        return abstractNodeTypes;
    }

    /**
     * Sets the value of the abstractNodeTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link AbstractNodeTypes }
     *     
     */
    public void setAbstractNodeTypes(AbstractNodeTypes value) {
        this.abstractNodeTypes = value;
    }

    /**
     * Gets the value of the concreteNodes property.
     * 
     * @return
     *     possible object is
     *     {@link ConcreteNodes }
     *     
     */
    public ConcreteNodes getConcreteNodes() {
        return concreteNodes;
    }

    /**
     * Sets the value of the concreteNodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConcreteNodes }
     *     
     */
    public void setConcreteNodes(ConcreteNodes value) {
        this.concreteNodes = value;
    }

    /**
     * Gets the value of the statements property.
     * 
     * @return
     *     possible object is
     *     {@link Statements }
     *     
     */
    public Statements getStatements() {
        return statements;
    }

    /**
     * Sets the value of the statements property.
     * 
     * @param value
     *     allowed object is
     *     {@link Statements }
     *     
     */
    public void setStatements(Statements value) {
        this.statements = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // The default "3.3" is repeated here apart from the schema fragment above, so changing the
        // default needs both places updated.
        if (version == null) {
            return "3.3";
        } else {
            return version;
        }
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        // Null leaves the attribute out of the output while getVersion still reports "3.3". To
        // write the value explicitly, it must be set.
        this.version = value;
    }

}

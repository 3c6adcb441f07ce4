/*
 * Holds one ConcreteNode element as JAXB unmarshals it: the InterfaceDefinition child and the name
 * and initialX3dVersion attributes go directly into the fields, and the getters read them back. A
 * missing string attribute comes back as "", while a missing child stays null.
 */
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
 * A node type that a scene can hold: its name, the X3D version it came with, and its interface.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}InterfaceDefinition"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}token" default="" />
 *       &lt;attribute name="initialX3dVersion" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "interfaceDefinition"
})
@XmlRootElement(name = "ConcreteNode")
public class ConcreteNode {

    // Marked required, yet unless the unmarshaller validates against a schema, a missing child
    // leaves this null, so callers of getInterfaceDefinition must check for null.
    @XmlElement(name = "InterfaceDefinition", required = true)
    protected InterfaceDefinition interfaceDefinition;
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    // The Java name and the XML name initialX3dVersion differ in case; the annotation, not the
    // field name, sets the attribute that is read and written.
    @XmlAttribute(name = "initialX3dVersion")
    protected String initialX3DVersion;

    public InterfaceDefinition getInterfaceDefinition() {
        return interfaceDefinition;
    }

    public void setInterfaceDefinition(InterfaceDefinition value) {
        this.interfaceDefinition = value;
    }

    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    // Passing null drops the attribute when marshalling, and getName then returns ""; passing ""
    // writes name="" instead.
    public void setName(String value) {
        this.name = value;
    }

    public String getInitialX3DVersion() {
        if (initialX3DVersion == null) {
            return "";
        } else {
            return initialX3DVersion;
        }
    }

    public void setInitialX3DVersion(String value) {
        this.initialX3DVersion = value;
    }

}

package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of concrete nodes, in document order.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ConcreteNode" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "concreteNode"
})
@XmlRootElement(name = "ConcreteNodes")
public class ConcreteNodes {

    // The element name comes from the annotation. propOrder refers to this field by its Java name.
    @XmlElement(name = "ConcreteNode")
    protected List<ConcreteNode> concreteNode;

    // Returns the live list, created empty on first call. With no setter, callers edit this list
    // in place.
    public List<ConcreteNode> getConcreteNode() {
        if (concreteNode == null) {
            concreteNode = new ArrayList<ConcreteNode>();
        }
        return this.concreteNode;
    }

}

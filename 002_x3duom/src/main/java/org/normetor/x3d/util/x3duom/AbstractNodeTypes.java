package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of abstract node types, in document order.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}AbstractNodeType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "abstractNodeType"
})
@XmlRootElement(name = "AbstractNodeTypes")
public class AbstractNodeTypes {

    @XmlElement(name = "AbstractNodeType")
    protected List<AbstractNodeType> abstractNodeType;

    // The list is created on first use, so this never returns null. It is the live list: there is
    // no setter, and changes are made on it directly.
    public List<AbstractNodeType> getAbstractNodeType() {
        if (abstractNodeType == null) {
            abstractNodeType = new ArrayList<AbstractNodeType>();
        }
        return this.abstractNodeType;
    }

}

package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of abstract object types, in document order.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}AbstractObjectType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "abstractObjectType"
})
@XmlRootElement(name = "AbstractObjectTypes")
public class AbstractObjectTypes {

    // The element name comes from the annotation, so renaming this field leaves the XML unchanged,
    // but propOrder above must be renamed to match.
    @XmlElement(name = "AbstractObjectType")
    protected List<AbstractObjectType> abstractObjectType;

    // Returns the live list, created empty on first call. There is no setter, so callers add to or
    // clear this list directly.
    public List<AbstractObjectType> getAbstractObjectType() {
        if (abstractObjectType == null) {
            abstractObjectType = new ArrayList<AbstractObjectType>();
        }
        return this.abstractObjectType;
    }

}

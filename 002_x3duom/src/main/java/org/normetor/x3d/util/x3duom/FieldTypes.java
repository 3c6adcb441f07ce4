package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element ref="{}FieldType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fieldType"
})
@XmlRootElement(name = "FieldTypes")
public class FieldTypes {

    // This stays null until the getter first runs or JAXB fills it while reading. A FieldTypes
    // element with no children can leave it null, which the getter hides.
    @XmlElement(name = "FieldType")
    protected List<FieldType> fieldType;

    /**
     * Gets the value of the fieldType property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fieldType property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getFieldType().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link FieldType }</p>
     * 
     * 
     */
    public List<FieldType> getFieldType() {
        // Creating the list on demand means callers never see null; an empty FieldTypes gives an
        // empty, modifiable list. Adding to the returned list is the only way to add entries,
        // since there is no setter.
        if (fieldType == null) {
            fieldType = new ArrayList<FieldType>();
        }
        return this.fieldType;
    }

}

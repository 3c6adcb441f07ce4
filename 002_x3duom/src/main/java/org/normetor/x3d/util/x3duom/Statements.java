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
 *         &lt;element ref="{}Statement" maxOccurs="unbounded" minOccurs="0"/>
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
    "statement"
})
@XmlRootElement(name = "Statements")
public class Statements {

    // The capitalised XML name "Statement" needs this annotation; otherwise JAXB would take
    // "statement" from the field name.
    @XmlElement(name = "Statement")
    protected List<Statement> statement;

    /**
     * Gets the value of the statement property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the statement property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getStatement().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link Statement }</p>
     * 
     * 
     */
    public List<Statement> getStatement() {
        // The list is created lazily, so callers get an empty, live list rather than null. Adding
        // to it is the only way to add statements.
        if (statement == null) {
            statement = new ArrayList<Statement>();
        }
        return this.statement;
    }

}

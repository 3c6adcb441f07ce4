/*
 * Binds a ContentModel element, which gathers an optional FieldDeclaration, three repeatable lists
 * of GroupContentModel, NodeContentModel and StatementContentModel children, and an optional
 * SourceText. The propOrder fixes the order in which JAXB writes these children, so it matches the
 * schema sequence. Single children have a getter and a setter. Lists are created on first access
 * and edited in place.
 */
package org.normetor.x3d.util.x3duom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What an element may hold: a node type holds field declarations, groups and nodes, a statement
 * holds groups and statements.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}FieldDeclaration" minOccurs="0"/>
 *         &lt;element ref="{}GroupContentModel" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}NodeContentModel" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}StatementContentModel" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}SourceText" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fieldDeclaration",
    "groupContentModel",
    "nodeContentModel",
    "statementContentModel",
    "sourceText"
})
@XmlRootElement(name = "ContentModel")
public class ContentModel {

    // Null when the element has no FieldDeclaration child.
    @XmlElement(name = "FieldDeclaration")
    protected FieldDeclaration fieldDeclaration;
    @XmlElement(name = "GroupContentModel")
    protected List<GroupContentModel> groupContentModel;
    @XmlElement(name = "NodeContentModel")
    protected List<NodeContentModel> nodeContentModel;
    @XmlElement(name = "StatementContentModel")
    protected List<StatementContentModel> statementContentModel;
    // Typed as Object, so its runtime class depends on what JAXB builds from the SourceText
    // element; check it with instanceof before casting.
    @XmlElement(name = "SourceText")
    protected Object sourceText;

    public FieldDeclaration getFieldDeclaration() {
        return fieldDeclaration;
    }

    public void setFieldDeclaration(FieldDeclaration value) {
        this.fieldDeclaration = value;
    }

    // Creates the list lazily. An empty list and a list that was never touched both marshal to no
    // GroupContentModel elements, so callers cannot tell the two apart after a round trip.
    public List<GroupContentModel> getGroupContentModel() {
        if (groupContentModel == null) {
            groupContentModel = new ArrayList<GroupContentModel>();
        }
        return this.groupContentModel;
    }

    public List<NodeContentModel> getNodeContentModel() {
        if (nodeContentModel == null) {
            nodeContentModel = new ArrayList<NodeContentModel>();
        }
        return this.nodeContentModel;
    }

    public List<StatementContentModel> getStatementContentModel() {
        if (statementContentModel == null) {
            statementContentModel = new ArrayList<StatementContentModel>();
        }
        return this.statementContentModel;
    }

    public Object getSourceText() {
        return sourceText;
    }

    public void setSourceText(Object value) {
        this.sourceText = value;
    }

}

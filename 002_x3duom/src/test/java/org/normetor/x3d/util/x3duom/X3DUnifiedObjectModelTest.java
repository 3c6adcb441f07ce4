/*
 * Checks the JAXB binding against a sample model file and against a small hand-written document.
 * The helper values flattens one chosen value from each part of a model into lines of text, so a
 * single string comparison covers the whole read. The first test compares that text before and
 * after a marshal and reparse round trip; the second checks what unset attributes and an unknown
 * value read as.
 */
package org.normetor.x3d.util.x3duom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;

public class X3DUnifiedObjectModelTest {

    /** Every value of the sample that the binding's own classes hold, one per line. */
    static String values(X3DUnifiedObjectModel m) {
        // Each line holds the values of one part of the model, in the same order as the expected
        // text in the first test, so changing a line here means changing that text too.
        StringBuilder s = new StringBuilder(m.getVersion()).append('\n');
        FieldType ft = m.getFieldTypes().getFieldType().get(0);
        s.append(ft.getType().value()).append(' ').append(ft.getTupleSize()).append(' ')
                .append(ft.isIsArray()).append(' ').append(ft.getDefaultValue()).append(" [")
                .append(ft.getRegex()).append("]\n");
        AbstractObjectType aot = m.getAbstractObjectTypes().getAbstractObjectType().get(0);
        ComponentInfo ci = aot.getInterfaceDefinition().getComponentInfo();
        s.append(aot.getName()).append(' ').append(ci.getName()).append(' ').append(ci.getLevel())
                .append('\n');
        AbstractNodeType ant = m.getAbstractNodeTypes().getAbstractNodeType().get(0);
        GroupContentModel g =
                ant.getInterfaceDefinition().getContentModel().getGroupContentModel().get(0);
        s.append(ant.getName()).append(' ').append(g.getName()).append(' ').append(g.getMinOccurs())
                .append(' ').append(g.getMaxOccurs()).append('\n');
        ConcreteNode box = m.getConcreteNodes().getConcreteNode().get(0);
        InterfaceDefinition def = box.getInterfaceDefinition();
        s.append(box.getName()).append(' ').append(def.getInheritance().getBaseType()).append(' ')
                .append(def.getAdditionalInheritance().get(0).getBaseType()).append('\n');
        // The field type is appended as it stands, so the enum constant's name appears
        // (SF_VEC_3_F), unlike the value() calls elsewhere that give the XML spelling (SFVec3f);
        // an absent minExclusive appends as null.
        for (Field f : def.getField()) {
            s.append(f.getName()).append(' ').append(f.getType()).append(' ')
                    .append(f.getAccessType()).append(' ').append(f.getDefault()).append(' ')
                    .append(f.getMinExclusive()).append('\n');
        }
        ContainerField cf = def.getContainerField();
        s.append(cf.getDefault()).append(' ').append(cf.getType()).append(' ')
                .append(cf.getEnumeration().get(0).getValue()).append('\n');
        NodeContentModel n = def.getContentModel().getNodeContentModel().get(0);
        s.append(n.getName()).append(' ').append(n.getMinOccurs()).append('\n');
        FieldDeclaration fd = m.getConcreteNodes().getConcreteNode().get(1).getInterfaceDefinition()
                .getContentModel().getFieldDeclaration();
        s.append(fd.getMinOccurs()).append(' ').append(fd.getMaxOccurs()).append('\n');
        InterfaceDefinition x3d = m.getStatements().getStatement().get(0).getInterfaceDefinition();
        Field profile = x3d.getField().get(0);
        Enumeration e = m.getSimpleTypeEnumerations().getSimpleType().get(0).getEnumeration().get(0);
        s.append(profile.getType().value()).append(' ').append(profile.getSimpleType()).append(' ')
                .append(profile.getUse()).append(' ').append(profile.getEnumeration().get(0).getValue())
                .append(' ').append(e.getValue()).append(' ').append(e.getIndex()).append(' ')
                .append(x3d.getContentModel().getStatementContentModel().get(0).getName());
        return s.toString();
    }

    @Test
    public void readsTheSampleAndWritesItBack() throws Exception {
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        // The path is relative, so it resolves against the working directory and the test must run
        // from the module's own directory.
        X3DUnifiedObjectModel model = (X3DUnifiedObjectModel) context.createUnmarshaller()
                .unmarshal(new File("example/x3duom-sample.xml"));
        // The fourth line ends in a space because the group content model's maxOccurs reads as an
        // empty string; the seventh ends in null because the solid field has no minExclusive.
        String expected = "4.0\n"
                + "SFVec3f 3 false 0 0 0 []\n"
                + "X3DBoundedObject Grouping 1\n"
                + "X3DGeometryNode ChildContentModelCore 0 \n"
                + "Box X3DGeometryNode X3DBoundedObject\n"
                + "size SF_VEC_3_F initializeOnly 2 2 2 0\n"
                + "solid SF_BOOL initializeOnly true null\n"
                + "geometry xs:NMTOKEN geometry\n"
                + "MetadataString 0\n"
                + "0 unbounded\n"
                + "xs:NMTOKEN profileNames required Full Full 0 Scene";
        assertEquals(expected, values(model));

        // Marshals the model and parses the output again; the same text afterwards shows that
        // writing keeps every value that values reads.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(model, out);
        // JAXB writes UTF-8 unless told otherwise, so the bytes are decoded with that charset.
        X3DUnifiedObjectModel again = (X3DUnifiedObjectModel) context.createUnmarshaller()
                .unmarshal(new StringReader(out.toString("UTF-8")));
        assertEquals(expected, values(again));
    }

    @Test
    public void unsetAttributesReadAsTheirDefaults() throws Exception {
        // The document sets no version, no initialX3DVersion and no default, and gives a field
        // type that the binding does not know.
        X3DUnifiedObjectModel model = (X3DUnifiedObjectModel) JAXBContext
                .newInstance(ObjectFactory.class).createUnmarshaller().unmarshal(new StringReader(
                        "<X3dUnifiedObjectModel><ConcreteNodes><ConcreteNode name=' Box '>"
                        + "<InterfaceDefinition><field name='size' type='SFVec9' minInclusive='-1.5'/>"
                        + "</InterfaceDefinition></ConcreteNode></ConcreteNodes>"
                        + "</X3dUnifiedObjectModel>"));
        // An absent version reads as the binding's default of 3.3.
        assertEquals("3.3", model.getVersion());
        ConcreteNode box = model.getConcreteNodes().getConcreteNode().get(0);
        assertEquals("a token is collapsed", "Box", box.getName());
        assertEquals("", box.getInitialX3DVersion());
        Field size = box.getInterfaceDefinition().getField().get(0);
        // An unrecognised enum value reads as null rather than making the unmarshal fail.
        assertNull("an unknown field type reads as none", size.getType());
        assertEquals(new BigDecimal("-1.5"), size.getMinInclusive());
        assertEquals("", size.getDefault());
        // An absent list of enumerations reads as an empty list, not as null.
        assertEquals(0, size.getEnumeration().size());
    }
}

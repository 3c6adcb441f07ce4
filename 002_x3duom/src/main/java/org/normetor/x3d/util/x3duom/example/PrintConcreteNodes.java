package org.normetor.x3d.util.x3duom.example;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.normetor.x3d.util.x3duom.ConcreteNode;
import org.normetor.x3d.util.x3duom.Field;
import org.normetor.x3d.util.x3duom.InterfaceDefinition;
import org.normetor.x3d.util.x3duom.ObjectFactory;
import org.normetor.x3d.util.x3duom.X3DUnifiedObjectModel;

/**
 * Example: reads the X3D Unified Object Model file named on the command line and prints each
 * concrete node with its base type, then one line per field with its type and default value.
 */
public class PrintConcreteNodes {

    public static void main(String[] args) throws JAXBException {
        // Exit status 2 marks a usage error, before any file is read.
        if (args.length != 1) {
            System.err.println("usage: PrintConcreteNodes X3DUOM-FILE");
            System.exit(2);
        }
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        // The cast holds only for a file whose root element is the unified object model.
        X3DUnifiedObjectModel model =
                (X3DUnifiedObjectModel) context.createUnmarshaller().unmarshal(new File(args[0]));
        // A file without a ConcreteNodes element prints nothing.
        if (model.getConcreteNodes() == null) {
            return;
        }
        for (ConcreteNode node : model.getConcreteNodes().getConcreteNode()) {
            InterfaceDefinition definition = node.getInterfaceDefinition();
            String baseType = definition.getInheritance() == null ? ""
                    : definition.getInheritance().getBaseType();
            System.out.println(node.getName() + " : " + baseType);
            for (Field field : definition.getField()) {
                // An absent or unrecognised type reads as null and prints as nothing.
                String type = field.getType() == null ? "" : field.getType().value();
                System.out.println("  " + field.getName() + " " + type + " = " + field.getDefault());
            }
        }
    }
}

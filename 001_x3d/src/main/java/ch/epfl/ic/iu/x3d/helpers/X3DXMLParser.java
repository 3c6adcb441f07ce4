/*
 * Reads an X3D document in its XML encoding from a Reader and builds the matching node tree in a
 * BaseX3DScene, using a kXML pull parser. parse() starts a descent through parseDocument, parseX3D
 * and parseScene into the recursive parseNode. parseNode turns each supported element into a node
 * from scene.createNode, fills its fields from attributes and nested elements, and top-level nodes
 * go to scene.addRootNode. All methods share one parser cursor, so each step starts where the
 * previous one stopped, and parseNode leaves the field name its node belongs in inside
 * returnNodeContainer for the caller to read. DEF names build up in a table that USE attributes
 * resolve against during the parse and that is passed to scene.updateNamedNode at the end.
 */
package ch.epfl.ic.iu.x3d.helpers;

import ch.epfl.ic.iu.x3d.sai.core.MetadataDoubleImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataFloatImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataIntegerImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataSetImpl;
import ch.epfl.ic.iu.x3d.sai.core.MetadataStringImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.BoxImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.ConeImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.CylinderImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.IndexedFaceSetImpl;
import ch.epfl.ic.iu.x3d.sai.geometry3d.SphereImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.GroupImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.StaticGroupImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.SwitchImpl;
import ch.epfl.ic.iu.x3d.sai.grouping.TransformImpl;
import ch.epfl.ic.iu.x3d.sai.navigation.NavigationInfoImpl;
import ch.epfl.ic.iu.x3d.sai.navigation.ViewpointImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.ColorImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.ColorRGBAImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.CoordinateImpl;
import ch.epfl.ic.iu.x3d.sai.rendering.NormalImpl;
import ch.epfl.ic.iu.x3d.sai.shape.AppearanceImpl;
import ch.epfl.ic.iu.x3d.sai.shape.MaterialImpl;
import ch.epfl.ic.iu.x3d.sai.shape.ShapeImpl;

import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.normetor.x3d.sai.core.X3DNode;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A helper class providing X3D XML parser
 *
 */
public class X3DXMLParser {

    /**
     * Thrown with no message for structural problems the pull parser itself accepts: a call to
     * parseNode off a start tag, a missing X3D or Scene element, the document ending inside an
     * element, or a node given directly to a parent with no field matching the container name it
     * reports. parse() catches it and prints its stack trace instead of passing it on.
     */
    public static class X3DParseException extends Exception {
    }

    // nodes named with a "DEF" attribute, so later "USE" attributes can refer to them
    private Hashtable usedefNames = new Hashtable();

    // container field of the node parsed last, used to put it
    // into the right field of its parent node
    private String returnNodeContainer;

    /**
     * Single pull-parser cursor created in the constructor and shared by every parse method. Each
     * method reads the current event and moves forward with next(), so the place where one method
     * stops is exactly where its caller continues; an extra or missing next() anywhere shifts
     * every later step by one event.
     */
    XmlPullParser xpp;
    /**
     * Target of the parse: its createNode supplies node objects by type name, addRootNode receives
     * top-level nodes, its NavigationInfoStack and ViewpointStack take the bound nodes, and
     * updateNamedNode receives the DEF names when parse() finishes.
     */
    BaseX3DScene scene;
    /**
     * When true, the first NavigationInfo parsed is pushed onto the scene's empty
     * NavigationInfoStack, and the first Viewpoint onto the empty ViewpointStack if namedViewpoint
     * is null; false turns off both pushes. Starts as true.
     */
    boolean allowBinding = true;
    /**
     * Only compared with null here: any non-null value stops the parser from pushing the first
     * Viewpoint onto the scene's viewpoint stack, while NavigationInfo binding is not affected.
     * Starts as null.
     */
    String namedViewpoint = null;

    /**
     * Consumes the element under the cursor, start tag included, with everything inside it, and
     * stops on the event after its end tag. Only tags with the same name as the skipped element
     * are counted, so nesting such as an element inside another of the same name is matched
     * correctly, while other elements are stepped over without being read. For an empty element
     * like <Box USE='b'/> the pull parser reports a start and an end tag, so level goes from 1 to
     * 0 on the first pass of the loop. Running into END_DOCUMENT first throws X3DParseException.
     */
    void skipNode() throws XmlPullParserException, IOException, X3DParseException {
        String tagname = xpp.getName();

        // Counts the start tag already under the cursor; the loop ends once the matching end tag
        // brings the count back to 0.
        int level = 1;
        // Steps off the start tag being skipped so the loop does not count it a second time.
        xpp.next();
        while (level > 0) {
            // An element left open at the end of input stops the skip with an exception instead of
            // scanning on.
            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new X3DParseException();
            }
            // A nested element with the same name opens one more level, so its own end tag cannot
            // end the skip early.
            if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals(tagname)) {
                level++;
            }
            // Only an end tag of this name closes a level; end tags of other elements inside are
            // ignored.
            if (xpp.getEventType() == XmlPullParser.END_TAG && xpp.getName().equals(tagname)) {
                level--;
            }
            // Advances after the checks too, so when level reaches 0 the cursor has already moved
            // past the closing tag.
            xpp.next();
        }
    }

    /**
     * Parses the element under the cursor into one node and returns it. It returns null, after
     * skipping the element, for an unknown element name or a USE naming no known DEF. For each
     * known tag it creates a node with scene.createNode, copies recognized attributes into its
     * fields and then walks the nested content. A field-named wrapper element puts every node
     * inside it into that field, while a node given directly goes into the field named in
     * returnNodeContainer by the recursive call. On return the cursor is past the end tag,
     * returnNodeContainer holds this node's own target field, and any DEF name is registered.
     */
    X3DNode parseNode() throws XmlPullParserException, IOException, X3DParseException {
        String defname = null;
        X3DNode retval = null;

        // Every caller invokes this on a start tag, so any other event means the cursor is out of
        // step and parsing stops with an exception.
        if (xpp.getEventType() != XmlPullParser.START_TAG) {
            throw new X3DParseException();
        }
        // Read here, while the parser is still on this element's attributes; applied on return.
        String containerField = xpp.getAttributeValue(null, "containerField");

        // USE?
        if (xpp.getAttributeValue(null, "USE") != null) {
            // A DEF beside USE gives the existing node a second name. It is read here because
            // attribute values are only available while the cursor is on the start tag, and
            // skipNode moves it away.
            defname = xpp.getAttributeValue(null, "DEF");

            // return either null or a reference to the indicated node
            X3DNode nref = (X3DNode) usedefNames.get(xpp.getAttributeValue(null, "USE"));

            // An unknown USE name yields null and the element is skipped, and callers store
            // nothing for null, so the reference drops out of the tree. DEF names are registered
            // only after a node is fully parsed, so a USE that appears before its DEF in the
            // document, or inside the subtree of its own DEF, ends up here.
            if (nref == null) {
                // no corresponding usedef name
                skipNode();
                // returnNodeContainer is left as the previous parse set it, but callers never read
                // it after a null result.
                return null;
            }
            // returnNodeContainer needs to be set to a default, based on tagname, if "containerField"
            // is null

            if (xpp.getName().equals("MetadataDouble")) {
                // The defaults here match what the full parse of each type sets, so a reused node
                // goes into the same field as a fresh one. A tag name not listed leaves
                // returnNodeContainer with whatever the previous parse left there.
                returnNodeContainer = "metadata";
            } else if (xpp.getName().equals("MetadataFloat")) {
                returnNodeContainer = "metadata";
            } else if (xpp.getName().equals("MetadataInteger")) {
                returnNodeContainer = "metadata";
            } else if (xpp.getName().equals("MetadataSet")) {
                returnNodeContainer = "metadata";
            } else if (xpp.getName().equals("MetadataString")) {
                returnNodeContainer = "metadata";
            } else if (xpp.getName().equals("Group")) {
                // Grouping nodes, Shape, NavigationInfo and Viewpoint all default to the parent's
                // children field.
                returnNodeContainer = "children";
            } else if (xpp.getName().equals("StaticGroup")) {
                returnNodeContainer = "children";
            } else if (xpp.getName().equals("Switch")) {
                returnNodeContainer = "children";
            } else if (xpp.getName().equals("Transform")) {
                returnNodeContainer = "children";
            } else if (xpp.getName().equals("Color")) {
                // Color and ColorRGBA both default to color, Coordinate to coord and Normal to
                // normal, the names an IndexedFaceSet parent checks for.
                returnNodeContainer = "color";
            } else if (xpp.getName().equals("ColorRGBA")) {
                returnNodeContainer = "color";
            } else if (xpp.getName().equals("Coordinate")) {
                returnNodeContainer = "coord";
            } else if (xpp.getName().equals("Normal")) {
                returnNodeContainer = "normal";
            } else if (xpp.getName().equals("Shape")) {
                returnNodeContainer = "children";
            } else if (xpp.getName().equals("Appearance")) {
                // Appearance defaults to appearance and Material to material, which the Shape and
                // Appearance parents match respectively.
                returnNodeContainer = "appearance";
            } else if (xpp.getName().equals("Material")) {
                returnNodeContainer = "material";
            } else if (xpp.getName().equals("Box")) {
                // All five geometry types default to geometry, a field that only the Shape parent
                // accepts among the types parsed here.
                returnNodeContainer = "geometry";
            } else if (xpp.getName().equals("Cone")) {
                returnNodeContainer = "geometry";
            } else if (xpp.getName().equals("Cylinder")) {
                returnNodeContainer = "geometry";
            } else if (xpp.getName().equals("Sphere")) {
                returnNodeContainer = "geometry";
            } else if (xpp.getName().equals("IndexedFaceSet")) {
                returnNodeContainer = "geometry";
            } else if (xpp.getName().equals("NavigationInfo")) {
                returnNodeContainer = "children";
            } else if (xpp.getName().equals("Viewpoint")) {
                returnNodeContainer = "children";
            }

            // An explicit containerField wins over the default. For example, a MetadataString USE
            // with containerField='value' is appended to a parent MetadataSet's value list instead
            // of replacing its metadata field.
            if (containerField != null) {
                // This value is assigned before skipNode, which parses nothing nested, so no child
                // parse can overwrite it before the caller reads it.
                returnNodeContainer = containerField;
            }

            // skip to end of USE node
            skipNode();

            // insert "DEF/USE"
            if (defname != null) {
                // Hashtable.put replaces any node already stored under that name, so later USEs
                // resolve to the most recent DEF.
                usedefNames.put(defname, nref);
            }
            // The node object stored in the table is returned as it is, so the same instance can
            // sit under several parents.
            return nref;
        }

        // // tagname = MetadataDouble ///////////////////////
        if (xpp.getName().equals("MetadataDouble")) {
            // The node object comes from the scene by type name and is cast back to
            // MetadataDoubleImpl for every field write below, so createNode must return that class
            // for this name.
            retval = scene.createNode("MetadataDouble");
            // Default container field reported to the parent once the element is done: metadata
            // nodes go into the parent's metadata field.
            String containerfieldname = "metadata";
            // Attributes are matched by exact, case-sensitive name. Unrecognized ones,
            // containerField among them, are ignored here, and each recognized value is handed to
            // that field's parseFromXMLAttributeString.
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                // The DEF name is only remembered here; the node is entered in usedefNames at the
                // end of the method, after its children are parsed.
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("name")) {
                    ((MetadataDoubleImpl) retval).name.parseFromXMLAttributeString(value);
                }
                if (name.equals("reference")) {
                    ((MetadataDoubleImpl) retval).reference.parseFromXMLAttributeString(value);
                }
                // MetadataDouble takes its value list straight from an attribute; no child element
                // feeds this field.
                if (name.equals("value")) {
                    ((MetadataDoubleImpl) retval).value.parseFromXMLAttributeString(value);
                }
            }
            // Moves off the start tag. For an empty element like <MetadataDouble/> this lands
            // directly on its end tag and the loop below does not run.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("MetadataDouble"))) {
                // The document ending before the closing tag means the element was never closed.
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    // Text between elements, such as indentation, carries no field data and is
                    // stepped over.
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // A child element named exactly metadata, lowercase, is a wrapper for that
                    // field rather than a node. Every node inside it is stored in this node's
                    // metadata field, and the inner node's containerField is not consulted.
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        // Runs until the wrapper's own end tag. Each nested start tag is parsed
                        // recursively, and that call leaves the cursor past the child.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                // metadata holds a single node, so several nodes in one wrapper
                                // overwrite each other and the last one parsed is kept.
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MetadataDoubleImpl) retval).metadata.value = n;
                                }
                            } else {
                                // Other events, such as end tags of elements not handled above,
                                // are stepped over.
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        // Null comes back for unknown elements and unresolved USEs, which were
                        // already skipped, so there is nothing to store.
                        if (n != null) {
                            // returnNodeContainer was just set by the recursive parseNode call for
                            // this child. MetadataDouble accepts only metadata, so a direct Box
                            // child, which reports geometry, ends the parse with an exception.
                            if (returnNodeContainer.equals("metadata")) {
                                ((MetadataDoubleImpl) retval).metadata.value = n;
                            } else {
                                // A container name that matches no field of this node is treated
                                // as a structural error, not ignored.
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    // Stray end tags of other elements and any other events are stepped over one
                    // at a time.
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Set after the loop because each nested parseNode call overwrote the shared field
            // with its own child's container name. This restores the value the caller must read
            // for this node.
            returnNodeContainer = containerfieldname;
        } /// tagname = MetadataDouble //////////////////////////////////////////////

        // // tagname = MetadataFloat /////////////////////
        else if (xpp.getName().equals("MetadataFloat")) {
            // Same pattern as MetadataDouble: the node comes from createNode and is cast to
            // MetadataFloatImpl for each field write.
            retval = scene.createNode("MetadataFloat");
            // Reports metadata to the parent unless the element carries a containerField
            // attribute.
            String containerfieldname = "metadata";
            // name, reference and value are the recognized attributes; DEF is only noted for
            // registration after the content is parsed.
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("name")) {
                    ((MetadataFloatImpl) retval).name.parseFromXMLAttributeString(value);
                }
                if (name.equals("reference")) {
                    ((MetadataFloatImpl) retval).reference.parseFromXMLAttributeString(value);
                }
                if (name.equals("value")) {
                    ((MetadataFloatImpl) retval).value.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag; a self-closing element goes straight to its end tag and
            // skips the loop.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("MetadataFloat"))) {
                // Hitting the end of input inside this element means it is unclosed, which is
                // reported as X3DParseException.
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // A lowercase metadata element wraps the field; the nodes inside it go to
                    // metadata whatever container name they report.
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                // Recursive parse of the wrapped node; a later node in the same
                                // wrapper replaces an earlier one.
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MetadataFloatImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only metadata is accepted from a directly nested node; any other
                            // reported container name throws.
                            if (returnNodeContainer.equals("metadata")) {
                                ((MetadataFloatImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores this node's own container name after the child parses changed the shared
            // field.
            returnNodeContainer = containerfieldname;
        } /// tagname = MetadataFloat //////////////////////////////////////////////

        // // tagname = MetadataInteger /////////////////////
        else if (xpp.getName().equals("MetadataInteger")) {
            // Same structure again, with the node cast to MetadataIntegerImpl for each write.
            retval = scene.createNode("MetadataInteger");
            String containerfieldname = "metadata";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("name")) {
                    ((MetadataIntegerImpl) retval).name.parseFromXMLAttributeString(value);
                }
                if (name.equals("reference")) {
                    ((MetadataIntegerImpl) retval).reference.parseFromXMLAttributeString(value);
                }
                // The integer list comes straight from the value attribute text through
                // parseFromXMLAttributeString.
                if (name.equals("value")) {
                    ((MetadataIntegerImpl) retval).value.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag; an empty element lands directly on its closing tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("MetadataInteger"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        // Consumes the wrapper up to its end tag, handing every nested start tag
                        // to parseNode.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MetadataIntegerImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A directly nested metadata node reports metadata by default and so
                            // replaces this node's metadata field.
                            if (returnNodeContainer.equals("metadata")) {
                                ((MetadataIntegerImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Reports metadata to the parent, since the recursive calls in the loop overwrote the
            // shared field.
            returnNodeContainer = containerfieldname;
        } /// tagname = MetadataInteger //////////////////////////////////////////////

        // // tagname = MetadataSet /////////////////////
        else if (xpp.getName().equals("MetadataSet")) {
            // Unlike the other metadata types, MetadataSet reads no value attribute: its value
            // field holds nodes, which come only from child elements.
            retval = scene.createNode("MetadataSet");
            String containerfieldname = "metadata";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("name")) {
                    ((MetadataSetImpl) retval).name.parseFromXMLAttributeString(value);
                }
                if (name.equals("reference")) {
                    ((MetadataSetImpl) retval).reference.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag; for an empty MetadataSet, value stays as createNode left
            // it.
            xpp.next();

            // fields : 'metadata' 'value'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("MetadataSet"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // A metadata wrapper fills the single metadata field; a value wrapper, handled
                    // next, fills the list.
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MetadataSetImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("value")) {
                        // handle "value"
                        xpp.next();
                        // value is a list: each node inside the wrapper is appended with addValue
                        // in document order, so nothing is overwritten.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("value"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                // Each nested start tag becomes a node; an unknown element yields
                                // null and is left out of the list.
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MetadataSetImpl) retval).value.addValue(n);
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'value' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child goes into metadata or is appended to value, depending
                            // on the name it reported. Metadata nodes report metadata by default,
                            // so three MetadataString children given directly replace one another
                            // in the metadata field and only the last remains, unless each carries
                            // containerField='value'.
                            if (returnNodeContainer.equals("metadata")) {
                                ((MetadataSetImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("value")) {
                                ((MetadataSetImpl) retval).value.addValue(n);
                            } else {
                                // Nodes reporting children, geometry or any other field name
                                // cannot be placed in a MetadataSet and stop the parse.
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // This MetadataSet itself reports metadata to its parent, which is how sets nest
            // inside other nodes' metadata.
            returnNodeContainer = containerfieldname;
        } /// tagname = MetadataSet //////////////////////////////////////////////

        // // tagname = MetadataString /////////////////////
        else if (xpp.getName().equals("MetadataString")) {
            // Same structure as the other metadata types, cast to MetadataStringImpl.
            retval = scene.createNode("MetadataString");
            String containerfieldname = "metadata";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("name")) {
                    ((MetadataStringImpl) retval).name.parseFromXMLAttributeString(value);
                }
                if (name.equals("reference")) {
                    ((MetadataStringImpl) retval).reference.parseFromXMLAttributeString(value);
                }
                // The value attribute text is passed unchanged to the field's own parser, which
                // handles any quoting.
                if (name.equals("value")) {
                    ((MetadataStringImpl) retval).value.parseFromXMLAttributeString(value);
                }
            }
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("MetadataString"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // As in the other metadata types, only the lowercase metadata wrapper is
                    // recognized as a field element.
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MetadataStringImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child must report metadata; anything else throws
                            // X3DParseException.
                            if (returnNodeContainer.equals("metadata")) {
                                ((MetadataStringImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Resets the shared container name to metadata after the children changed it.
            returnNodeContainer = containerfieldname;
        } /// tagname = MetadataString //////////////////////////////////////////////

        // // tagname = Group /////////////////////
        else if (xpp.getName().equals("Group")) {
            // Group node from the scene, cast to GroupImpl for each field write below.
            retval = scene.createNode("Group");
            // Groups report children, so a Group nested directly in another Group, Transform,
            // Switch or StaticGroup is appended to that parent's children list.
            String containerfieldname = "children";
            // Only the bounding-box attributes and DEF are read; children come from nested
            // elements.
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // bboxCenter and bboxSize are the only field values a Group takes from attributes.
                if (name.equals("bboxCenter")) {
                    ((GroupImpl) retval).bboxCenter.parseFromXMLAttributeString(value);
                }
                if (name.equals("bboxSize")) {
                    ((GroupImpl) retval).bboxSize.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag so the loop below sees the first nested event.
            xpp.next();

            // fields : 'metadata' 'children'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Group"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // Two wrapper names are recognized for Group: metadata for the single metadata
                    // node and children for the list.
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((GroupImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("children")) {
                        // handle "children"
                        xpp.next();
                        // Consumes the children wrapper to its end tag, adding each parsed node in
                        // order.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("children"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                // Each child is parsed recursively; its reported container name is
                                // ignored inside the wrapper, so it is appended to children
                                // whatever its default.
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((GroupImpl) retval).children.addValue(n);
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'children' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        // Nodes that were skipped come back as null and leave the group unchanged.
                        if (n != null) {
                            // A direct Shape or Transform reports children and is appended; a
                            // direct MetadataFloat reports metadata and replaces the metadata
                            // field; a direct Box reports geometry and throws, unless it carries
                            // containerField='children'.
                            if (returnNodeContainer.equals("metadata")) {
                                ((GroupImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("children")) {
                                ((GroupImpl) retval).children.addValue(n);
                            } else {
                                // Only metadata and children are fields of Group, so any other
                                // reported name ends the parse.
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores children as this node's report after the loop's recursive calls overwrote
            // the shared field.
            returnNodeContainer = containerfieldname;
        } /// tagname = Group //////////////////////////////////////////////

        // // tagname = StaticGroup /////////////////////
        else if (xpp.getName().equals("StaticGroup")) {
            // StaticGroup is parsed exactly like Group, through its own StaticGroupImpl fields.
            retval = scene.createNode("StaticGroup");
            String containerfieldname = "children";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Only the bounding-box attributes are read; the group's content comes from nested
                // elements.
                if (name.equals("bboxCenter")) {
                    ((StaticGroupImpl) retval).bboxCenter.parseFromXMLAttributeString(value);
                }
                if (name.equals("bboxSize")) {
                    ((StaticGroupImpl) retval).bboxSize.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag; an empty StaticGroup keeps its children list as createNode
            // made it.
            xpp.next();

            // fields : 'metadata' 'children'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("StaticGroup"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((StaticGroupImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("children")) {
                        // handle "children"
                        xpp.next();
                        // The children wrapper appends each nested node in document order.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("children"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((StaticGroupImpl) retval).children.addValue(n);
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'children' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child goes to metadata or children according to the name it
                            // reported; any other name throws.
                            if (returnNodeContainer.equals("metadata")) {
                                ((StaticGroupImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("children")) {
                                ((StaticGroupImpl) retval).children.addValue(n);
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Reports children to the parent, replacing whatever the last nested parse left.
            returnNodeContainer = containerfieldname;
        } /// tagname = StaticGroup //////////////////////////////////////////////

        // // tagname = Switch /////////////////////
        else if (xpp.getName().equals("Switch")) {
            // Switch shares Group's layout but also reads whichChoice, cast through SwitchImpl.
            retval = scene.createNode("Switch");
            String containerfieldname = "children";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("bboxCenter")) {
                    ((SwitchImpl) retval).bboxCenter.parseFromXMLAttributeString(value);
                }
                if (name.equals("bboxSize")) {
                    ((SwitchImpl) retval).bboxSize.parseFromXMLAttributeString(value);
                }
                // whichChoice is stored as parsed from the attribute text; nothing here checks it
                // against the number of children.
                if (name.equals("whichChoice")) {
                    ((SwitchImpl) retval).whichChoice.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag to reach the nested children.
            xpp.next();

            // fields : 'metadata' 'children'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Switch"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((SwitchImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("children")) {
                        // handle "children"
                        xpp.next();
                        // Children are appended in document order, so a node's index in the list
                        // follows its position in the file.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("children"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((SwitchImpl) retval).children.addValue(n);
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'children' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child is stored by the name it reported: metadata replaces
                            // the single field, children appends.
                            if (returnNodeContainer.equals("metadata")) {
                                ((SwitchImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("children")) {
                                ((SwitchImpl) retval).children.addValue(n);
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Switch reports children to its own parent.
            returnNodeContainer = containerfieldname;
        } /// tagname = Switch //////////////////////////////////////////////

        // // tagname = Transform /////////////////////
        else if (xpp.getName().equals("Transform")) {
            // Transform node, cast to TransformImpl for each field write.
            retval = scene.createNode("Transform");
            String containerfieldname = "children";
            // Seven attributes are recognized besides DEF; their order in the element does not
            // matter, since each one sets its own field.
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                if (name.equals("bboxCenter")) {
                    ((TransformImpl) retval).bboxCenter.parseFromXMLAttributeString(value);
                }
                if (name.equals("bboxSize")) {
                    ((TransformImpl) retval).bboxSize.parseFromXMLAttributeString(value);
                }
                // center, rotation, scale, scaleOrientation and translation are read from
                // attribute text; any of them left out keeps the value createNode gave it.
                if (name.equals("center")) {
                    ((TransformImpl) retval).center.parseFromXMLAttributeString(value);
                }
                if (name.equals("rotation")) {
                    ((TransformImpl) retval).rotation.parseFromXMLAttributeString(value);
                }
                if (name.equals("scale")) {
                    ((TransformImpl) retval).scale.parseFromXMLAttributeString(value);
                }
                if (name.equals("scaleOrientation")) {
                    ((TransformImpl) retval).scaleOrientation.parseFromXMLAttributeString(value);
                }
                if (name.equals("translation")) {
                    ((TransformImpl) retval).translation.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag so nested children can be parsed.
            xpp.next();

            // fields : 'metadata' 'children'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Transform"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((TransformImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("children")) {
                        // handle "children"
                        xpp.next();
                        // Consumes the children wrapper and appends every nested node in order.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("children"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((TransformImpl) retval).children.addValue(n);
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'children' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A Transform placed directly in another Transform reports children
                            // and is appended, which is how nested transforms build up.
                            if (returnNodeContainer.equals("metadata")) {
                                ((TransformImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("children")) {
                                ((TransformImpl) retval).children.addValue(n);
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Reports children to the parent after the recursive calls changed the shared field.
            returnNodeContainer = containerfieldname;
        } /// tagname = Transform //////////////////////////////////////////////

        // // tagname = Color /////////////////////
        else if (xpp.getName().equals("Color")) {
            // Color node, cast to ColorImpl for each write.
            retval = scene.createNode("Color");
            // Reports color, which an IndexedFaceSet parent matches directly; placed directly
            // inside a Group it throws, since Group has no color field.
            String containerfieldname = "color";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // The color list comes only from the attribute; no child element feeds it.
                if (name.equals("color")) {
                    ((ColorImpl) retval).color.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag; for a self-closing Color the loop is skipped.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Color"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ColorImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only a metadata node is accepted directly inside Color.
                            if (returnNodeContainer.equals("metadata")) {
                                ((ColorImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores color as this node's report to the parent.
            returnNodeContainer = containerfieldname;
        } /// tagname = Color //////////////////////////////////////////////

        // // tagname = ColorRGBA /////////////////////
        else if (xpp.getName().equals("ColorRGBA")) {
            // ColorRGBA follows the same steps as Color, cast to ColorRGBAImpl.
            retval = scene.createNode("ColorRGBA");
            // Also reports color, so an IndexedFaceSet stores either colour node type in the same
            // field.
            String containerfieldname = "color";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // The RGBA colour list is read from the attribute text.
                if (name.equals("color")) {
                    ((ColorRGBAImpl) retval).color.parseFromXMLAttributeString(value);
                }
            }
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("ColorRGBA"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ColorRGBAImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child must report metadata; anything else throws.
                            if (returnNodeContainer.equals("metadata")) {
                                ((ColorRGBAImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Resets the shared container name to color for the parent.
            returnNodeContainer = containerfieldname;
        } /// tagname = ColorRGBA //////////////////////////////////////////////

        // // tagname = Coordinate /////////////////////
        else if (xpp.getName().equals("Coordinate")) {
            // Coordinate node, cast to CoordinateImpl.
            retval = scene.createNode("Coordinate");
            // Reports coord, the name IndexedFaceSet checks to store it in its coord field.
            String containerfieldname = "coord";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // The point list is read from the attribute text, the only field value Coordinate
                // takes.
                if (name.equals("point")) {
                    ((CoordinateImpl) retval).point.parseFromXMLAttributeString(value);
                }
            }
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Coordinate"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((CoordinateImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only metadata is accepted from a direct child.
                            if (returnNodeContainer.equals("metadata")) {
                                ((CoordinateImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores coord after the nested parses.
            returnNodeContainer = containerfieldname;
        } /// tagname = Coordinate //////////////////////////////////////////////

        // // tagname = Normal /////////////////////
        else if (xpp.getName().equals("Normal")) {
            // Normal node, cast to NormalImpl.
            retval = scene.createNode("Normal");
            // Reports normal, matching IndexedFaceSet's normal field.
            String containerfieldname = "normal";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Normal vectors come from the vector attribute text.
                if (name.equals("vector")) {
                    ((NormalImpl) retval).vector.parseFromXMLAttributeString(value);
                }
            }
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Normal"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((NormalImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child must report metadata, or parsing stops.
                            if (returnNodeContainer.equals("metadata")) {
                                ((NormalImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Resets the report to normal for the parent.
            returnNodeContainer = containerfieldname;
        } /// tagname = Normal //////////////////////////////////////////////

        // // tagname = Shape /////////////////////
        else if (xpp.getName().equals("Shape")) {
            // Shape node, cast to ShapeImpl.
            retval = scene.createNode("Shape");
            // Shape reports children, so it sits directly inside any of the grouping nodes.
            String containerfieldname = "children";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Only bounding-box attributes are read; geometry and appearance come from nested
                // elements.
                if (name.equals("bboxCenter")) {
                    ((ShapeImpl) retval).bboxCenter.parseFromXMLAttributeString(value);
                }
                if (name.equals("bboxSize")) {
                    ((ShapeImpl) retval).bboxSize.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag to the shape's content.
            xpp.next();

            // fields : 'metadata' 'geometry' 'appearance'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Shape"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // Three wrapper names are recognized: metadata, geometry and appearance, each
                    // a single-node field.
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ShapeImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("geometry")) {
                        // handle "geometry"
                        xpp.next();
                        // Consumes the geometry wrapper; every node inside it goes to geometry
                        // whatever container name it reports.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("geometry"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                // A later node in the same wrapper replaces an earlier one, since
                                // geometry holds one node.
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ShapeImpl) retval).geometry.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'geometry' tag
                        xpp.next();
                    } else if (xpp.getName().equals("appearance")) {
                        // handle "appearance"
                        xpp.next();
                        // Consumes the appearance wrapper the same way, keeping the last node
                        // parsed.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("appearance"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ShapeImpl) retval).appearance.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'appearance' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // The default names let the usual nesting work without wrappers: a Box
                            // child reports geometry and an Appearance child reports appearance. A
                            // Material placed directly in Shape reports material, which is not a
                            // Shape field, and throws.
                            if (returnNodeContainer.equals("metadata")) {
                                ((ShapeImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("geometry")) {
                                ((ShapeImpl) retval).geometry.value = n;
                            } else if (returnNodeContainer.equals("appearance")) {
                                ((ShapeImpl) retval).appearance.value = n;
                            } else {
                                // Any reported name other than the three Shape fields is a
                                // structural error.
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores children as Shape's report to its parent.
            returnNodeContainer = containerfieldname;
        } /// tagname = Shape //////////////////////////////////////////////

        // // tagname = Appearance /////////////////////
        else if (xpp.getName().equals("Appearance")) {
            // Appearance node, cast to AppearanceImpl.
            retval = scene.createNode("Appearance");
            // Reports appearance, the name Shape matches.
            String containerfieldname = "appearance";
            // Appearance takes no field values from attributes; apart from DEF, all of its content
            // comes from child elements.
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
            }
            // Steps off the start tag; an empty Appearance keeps every field as createNode set it.
            xpp.next();

            // fields : 'metadata' 'fillProperties' 'lineProperties' 'material' 'texture' 'textureTransform'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Appearance"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((AppearanceImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("fillProperties")) {
                        // handle "fillProperties"
                        xpp.next();
                        // A fillProperties wrapper: the last node inside becomes the
                        // fillProperties value.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("fillProperties"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((AppearanceImpl) retval).fillProperties.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'fillProperties' tag
                        xpp.next();
                    } else if (xpp.getName().equals("lineProperties")) {
                        // handle "lineProperties"
                        xpp.next();
                        // A lineProperties wrapper, handled like the others with the last node
                        // kept.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("lineProperties"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((AppearanceImpl) retval).lineProperties.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'lineProperties' tag
                        xpp.next();
                    } else if (xpp.getName().equals("material")) {
                        // handle "material"
                        xpp.next();
                        // A material wrapper; the node inside is stored even if it reports another
                        // container name.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("material"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((AppearanceImpl) retval).material.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'material' tag
                        xpp.next();
                    } else if (xpp.getName().equals("texture")) {
                        // handle "texture"
                        xpp.next();
                        // A texture wrapper; no node type parsed by this class is a texture, so
                        // only a reused or re-targeted node can land here.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("texture"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((AppearanceImpl) retval).texture.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'texture' tag
                        xpp.next();
                    } else if (xpp.getName().equals("textureTransform")) {
                        // handle "textureTransform"
                        xpp.next();
                        // A textureTransform wrapper, consumed to its end tag like the rest.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("textureTransform"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((AppearanceImpl) retval).textureTransform.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'textureTransform' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Material reports material by default and lands in the material
                            // field. The other four names are reached only through an explicit
                            // containerField, since none of the node types parsed here default to
                            // them.
                            if (returnNodeContainer.equals("metadata")) {
                                ((AppearanceImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("fillProperties")) {
                                ((AppearanceImpl) retval).fillProperties.value = n;
                            } else if (returnNodeContainer.equals("lineProperties")) {
                                ((AppearanceImpl) retval).lineProperties.value = n;
                            } else if (returnNodeContainer.equals("material")) {
                                ((AppearanceImpl) retval).material.value = n;
                            } else if (returnNodeContainer.equals("texture")) {
                                ((AppearanceImpl) retval).texture.value = n;
                            } else if (returnNodeContainer.equals("textureTransform")) {
                                ((AppearanceImpl) retval).textureTransform.value = n;
                            } else {
                                // A name matching none of the six Appearance fields throws.
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores appearance as this node's report.
            returnNodeContainer = containerfieldname;
        } /// tagname = Appearance //////////////////////////////////////////////

        // // tagname = Material /////////////////////
        else if (xpp.getName().equals("Material")) {
            // Material node, cast to MaterialImpl.
            retval = scene.createNode("Material");
            // Reports material, matching Appearance's material field.
            String containerfieldname = "material";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Six lighting attributes are recognized; each one left out keeps the value
                // createNode gave it.
                if (name.equals("ambientIntensity")) {
                    ((MaterialImpl) retval).ambientIntensity.parseFromXMLAttributeString(value);
                }
                if (name.equals("diffuseColor")) {
                    ((MaterialImpl) retval).diffuseColor.parseFromXMLAttributeString(value);
                }
                if (name.equals("emissiveColor")) {
                    ((MaterialImpl) retval).emissiveColor.parseFromXMLAttributeString(value);
                }
                if (name.equals("shininess")) {
                    ((MaterialImpl) retval).shininess.parseFromXMLAttributeString(value);
                }
                if (name.equals("specularColor")) {
                    ((MaterialImpl) retval).specularColor.parseFromXMLAttributeString(value);
                }
                if (name.equals("transparency")) {
                    ((MaterialImpl) retval).transparency.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag to any nested metadata.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Material"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((MaterialImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only metadata is accepted from a direct child.
                            if (returnNodeContainer.equals("metadata")) {
                                ((MaterialImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Resets the report to material for the Appearance parent.
            returnNodeContainer = containerfieldname;
        } /// tagname = Material //////////////////////////////////////////////

        // // tagname = Box /////////////////////
        else if (xpp.getName().equals("Box")) {
            // Box node, cast to BoxImpl.
            retval = scene.createNode("Box");
            // Box reports geometry, so it fits directly only inside Shape; placed directly in a
            // Group it throws unless given containerField='children'.
            String containerfieldname = "geometry";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // size and solid are the attributes read for Box.
                if (name.equals("size")) {
                    ((BoxImpl) retval).size.parseFromXMLAttributeString(value);
                }
                if (name.equals("solid")) {
                    ((BoxImpl) retval).solid.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag; a self-closing Box goes straight to its end tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Box"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((BoxImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child must report metadata.
                            if (returnNodeContainer.equals("metadata")) {
                                ((BoxImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores geometry as Box's report.
            returnNodeContainer = containerfieldname;
        } /// tagname = Box //////////////////////////////////////////////

        // // tagname = Cone /////////////////////
        else if (xpp.getName().equals("Cone")) {
            // Cone node, cast to ConeImpl; it reports geometry like the other shapes.
            retval = scene.createNode("Cone");
            String containerfieldname = "geometry";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // bottom, bottomRadius, height, side and solid are read from attributes.
                if (name.equals("bottom")) {
                    ((ConeImpl) retval).bottom.parseFromXMLAttributeString(value);
                }
                if (name.equals("bottomRadius")) {
                    ((ConeImpl) retval).bottomRadius.parseFromXMLAttributeString(value);
                }
                if (name.equals("height")) {
                    ((ConeImpl) retval).height.parseFromXMLAttributeString(value);
                }
                if (name.equals("side")) {
                    ((ConeImpl) retval).side.parseFromXMLAttributeString(value);
                }
                if (name.equals("solid")) {
                    ((ConeImpl) retval).solid.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Cone"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ConeImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only a metadata node may be nested directly in a Cone.
                            if (returnNodeContainer.equals("metadata")) {
                                ((ConeImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Resets the report to geometry.
            returnNodeContainer = containerfieldname;
        } /// tagname = Cone //////////////////////////////////////////////

        // // tagname = Cylinder /////////////////////
        else if (xpp.getName().equals("Cylinder")) {
            // Cylinder node, cast to CylinderImpl.
            retval = scene.createNode("Cylinder");
            String containerfieldname = "geometry";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Six attributes are recognized, including the bottom, side and top cap flags.
                if (name.equals("bottom")) {
                    ((CylinderImpl) retval).bottom.parseFromXMLAttributeString(value);
                }
                if (name.equals("height")) {
                    ((CylinderImpl) retval).height.parseFromXMLAttributeString(value);
                }
                if (name.equals("radius")) {
                    ((CylinderImpl) retval).radius.parseFromXMLAttributeString(value);
                }
                if (name.equals("side")) {
                    ((CylinderImpl) retval).side.parseFromXMLAttributeString(value);
                }
                if (name.equals("solid")) {
                    ((CylinderImpl) retval).solid.parseFromXMLAttributeString(value);
                }
                if (name.equals("top")) {
                    ((CylinderImpl) retval).top.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Cylinder"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((CylinderImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child must report metadata, or parsing stops.
                            if (returnNodeContainer.equals("metadata")) {
                                ((CylinderImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores geometry as Cylinder's report.
            returnNodeContainer = containerfieldname;
        } /// tagname = Cylinder //////////////////////////////////////////////

        // // tagname = Sphere /////////////////////
        else if (xpp.getName().equals("Sphere")) {
            // Sphere node, cast to SphereImpl.
            retval = scene.createNode("Sphere");
            String containerfieldname = "geometry";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // radius and solid are the only attributes read.
                if (name.equals("radius")) {
                    ((SphereImpl) retval).radius.parseFromXMLAttributeString(value);
                }
                if (name.equals("solid")) {
                    ((SphereImpl) retval).solid.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Sphere"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((SphereImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only metadata is accepted from a direct child.
                            if (returnNodeContainer.equals("metadata")) {
                                ((SphereImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Resets the report to geometry.
            returnNodeContainer = containerfieldname;
        } /// tagname = Sphere //////////////////////////////////////////////

        // // tagname = IndexedFaceSet /////////////////////
        else if (xpp.getName().equals("IndexedFaceSet")) {
            // IndexedFaceSet node, cast to IndexedFaceSetImpl.
            retval = scene.createNode("IndexedFaceSet");
            // Reports geometry, so it belongs directly inside Shape.
            String containerfieldname = "geometry";
            // Ten attributes are recognized: the index lists, the per-vertex flags, ccw, convex,
            // creaseAngle and solid.
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Attribute order does not matter, so index lists may be read before or after the
                // flags that decide how they are used.
                if (name.equals("ccw")) {
                    ((IndexedFaceSetImpl) retval).ccw.parseFromXMLAttributeString(value);
                }
                if (name.equals("colorIndex")) {
                    ((IndexedFaceSetImpl) retval).colorIndex.parseFromXMLAttributeString(value);
                }
                if (name.equals("colorPerVertex")) {
                    ((IndexedFaceSetImpl) retval).colorPerVertex.parseFromXMLAttributeString(value);
                }
                if (name.equals("convex")) {
                    ((IndexedFaceSetImpl) retval).convex.parseFromXMLAttributeString(value);
                }
                // coordIndex is read from text here; the coordinates it points into come from a
                // Coordinate child parsed later.
                if (name.equals("coordIndex")) {
                    ((IndexedFaceSetImpl) retval).coordIndex.parseFromXMLAttributeString(value);
                }
                if (name.equals("creaseAngle")) {
                    ((IndexedFaceSetImpl) retval).creaseAngle.parseFromXMLAttributeString(value);
                }
                if (name.equals("normalIndex")) {
                    ((IndexedFaceSetImpl) retval).normalIndex.parseFromXMLAttributeString(value);
                }
                if (name.equals("normalPerVertex")) {
                    ((IndexedFaceSetImpl) retval).normalPerVertex.parseFromXMLAttributeString(value);
                }
                if (name.equals("solid")) {
                    ((IndexedFaceSetImpl) retval).solid.parseFromXMLAttributeString(value);
                }
                if (name.equals("texCoordIndex")) {
                    ((IndexedFaceSetImpl) retval).texCoordIndex.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag to the nested colour, coordinate and normal nodes.
            xpp.next();

            // fields : 'metadata' 'color' 'coord' 'normal' 'texCoord'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("IndexedFaceSet"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((IndexedFaceSetImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else if (xpp.getName().equals("color")) {
                        // handle "color"
                        xpp.next();
                        // A color wrapper; the last node inside is kept.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("color"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((IndexedFaceSetImpl) retval).color.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'color' tag
                        xpp.next();
                    } else if (xpp.getName().equals("coord")) {
                        // handle "coord"
                        xpp.next();
                        // A coord wrapper; the last node inside is kept.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("coord"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((IndexedFaceSetImpl) retval).coord.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'coord' tag
                        xpp.next();
                    } else if (xpp.getName().equals("normal")) {
                        // handle "normal"
                        xpp.next();
                        // A normal wrapper, handled the same way.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("normal"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((IndexedFaceSetImpl) retval).normal.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'normal' tag
                        xpp.next();
                    } else if (xpp.getName().equals("texCoord")) {
                        // handle "texCoord"
                        xpp.next();
                        // A texCoord wrapper; no node type parsed here defaults to texCoord, so
                        // this wrapper is one of the two ways to fill that field.
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("texCoord"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((IndexedFaceSetImpl) retval).texCoord.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'texCoord' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Color and ColorRGBA report color, Coordinate reports coord and
                            // Normal reports normal, so these children need no wrapper. texCoord
                            // is reached only through a containerField or the wrapper above.
                            if (returnNodeContainer.equals("metadata")) {
                                ((IndexedFaceSetImpl) retval).metadata.value = n;
                            } else if (returnNodeContainer.equals("color")) {
                                ((IndexedFaceSetImpl) retval).color.value = n;
                            } else if (returnNodeContainer.equals("coord")) {
                                ((IndexedFaceSetImpl) retval).coord.value = n;
                            } else if (returnNodeContainer.equals("normal")) {
                                ((IndexedFaceSetImpl) retval).normal.value = n;
                            } else if (returnNodeContainer.equals("texCoord")) {
                                ((IndexedFaceSetImpl) retval).texCoord.value = n;
                            } else {
                                // Any other reported name, such as children, stops the parse.
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores geometry as the face set's report.
            returnNodeContainer = containerfieldname;
        } /// tagname = IndexedFaceSet //////////////////////////////////////////////

        // // tagname = NavigationInfo /////////////////////
        else if (xpp.getName().equals("NavigationInfo")) {
            // NavigationInfo node, cast to NavigationInfoImpl.
            retval = scene.createNode("NavigationInfo");
            // Reports children, so inside a Group it is appended to the group's children; inside
            // Shape, whose fields are metadata, geometry and appearance, it makes the parse fail.
            String containerfieldname = "children";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // set_bind, bindTime and isBound are read from attributes like any other field;
                // setting them here does not bind anything, only the stack push below does.
                if (name.equals("set_bind")) {
                    ((NavigationInfoImpl) retval).set_bind.parseFromXMLAttributeString(value);
                }
                if (name.equals("bindTime")) {
                    ((NavigationInfoImpl) retval).bindTime.parseFromXMLAttributeString(value);
                }
                if (name.equals("isBound")) {
                    ((NavigationInfoImpl) retval).isBound.parseFromXMLAttributeString(value);
                }
                if (name.equals("avatarSize")) {
                    ((NavigationInfoImpl) retval).avatarSize.parseFromXMLAttributeString(value);
                }
                if (name.equals("headlight")) {
                    ((NavigationInfoImpl) retval).headlight.parseFromXMLAttributeString(value);
                }
                if (name.equals("speed")) {
                    ((NavigationInfoImpl) retval).speed.parseFromXMLAttributeString(value);
                }
                if (name.equals("transitionType")) {
                    ((NavigationInfoImpl) retval).transitionType.parseFromXMLAttributeString(value);
                }
                if (name.equals("type")) {
                    ((NavigationInfoImpl) retval).type.parseFromXMLAttributeString(value);
                }
                if (name.equals("visibilityLimit")) {
                    ((NavigationInfoImpl) retval).visibilityLimit.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("NavigationInfo"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((NavigationInfoImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // Only metadata is accepted from a direct child.
                            if (returnNodeContainer.equals("metadata")) {
                                ((NavigationInfoImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores children as this node's report after the nested parses.
            returnNodeContainer = containerfieldname;
            // the first NavigationInfo found gets bound
            if (allowBinding && (scene.NavigationInfoStack.isEmpty())) {
                // Binding happens after the element's content is consumed, so with several
                // NavigationInfo elements the first one finished is pushed and the rest only join
                // the tree. A NavigationInfo reached through USE returns earlier and is never
                // pushed here.
                scene.NavigationInfoStack.addElement((NavigationInfoImpl) retval);
            }
        } /// tagname = NavigationInfo //////////////////////////////////////////////

        // // tagname = Viewpoint /////////////////////
        else if (xpp.getName().equals("Viewpoint")) {
            // Viewpoint node, cast to ViewpointImpl.
            retval = scene.createNode("Viewpoint");
            // Reports children, like NavigationInfo.
            String containerfieldname = "children";
            for (int i = 0; i < xpp.getAttributeCount(); ++i) {
                String name = xpp.getAttributeName(i);
                String value = xpp.getAttributeValue(i);
                if (name.equals("DEF")) {
                    defname = value; /* remember to do usedef later */
                }
                // Bind-related fields are read from attributes; binding itself depends only on the
                // stack check below.
                if (name.equals("set_bind")) {
                    ((ViewpointImpl) retval).set_bind.parseFromXMLAttributeString(value);
                }
                if (name.equals("bindTime")) {
                    ((ViewpointImpl) retval).bindTime.parseFromXMLAttributeString(value);
                }
                if (name.equals("isBound")) {
                    ((ViewpointImpl) retval).isBound.parseFromXMLAttributeString(value);
                }
                if (name.equals("centerOfRotation")) {
                    ((ViewpointImpl) retval).centerOfRotation.parseFromXMLAttributeString(value);
                }
                if (name.equals("description")) {
                    ((ViewpointImpl) retval).description.parseFromXMLAttributeString(value);
                }
                if (name.equals("fieldOfView")) {
                    ((ViewpointImpl) retval).fieldOfView.parseFromXMLAttributeString(value);
                }
                if (name.equals("jump")) {
                    ((ViewpointImpl) retval).jump.parseFromXMLAttributeString(value);
                }
                if (name.equals("orientation")) {
                    ((ViewpointImpl) retval).orientation.parseFromXMLAttributeString(value);
                }
                if (name.equals("position")) {
                    ((ViewpointImpl) retval).position.parseFromXMLAttributeString(value);
                }
            }
            // Steps off the start tag.
            xpp.next();

            // fields : 'metadata'
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Viewpoint"))) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("metadata")) {
                        // handle "metadata"
                        xpp.next();
                        while ((xpp.getEventType() != XmlPullParser.END_TAG)
                                || (!xpp.getName().equals("metadata"))) {
                            if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                                throw new X3DParseException();
                            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                                xpp.next();
                            } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                                X3DNode n = parseNode();
                                if (n != null) {
                                    ((ViewpointImpl) retval).metadata.value = n;
                                }
                            } else {
                                xpp.next();
                            }
                        }
                        // skip end 'metadata' tag
                        xpp.next();
                    } else {
                        // node given directly: put it into the field named by returnNodeContainer
                        X3DNode n = parseNode();
                        if (n != null) {
                            // A direct child must report metadata.
                            if (returnNodeContainer.equals("metadata")) {
                                ((ViewpointImpl) retval).metadata.value = n;
                            } else {
                                throw new X3DParseException();
                            }
                        } else {
                            /* could not parse a node here -- go on anyway */
                        }
                    }
                } else {
                    xpp.next();
                }
            }

            // skip end tag
            xpp.next();
            // Restores children as Viewpoint's report.
            returnNodeContainer = containerfieldname;

            // the first Viewpoint found gets bound, unless a named one is wanted
            if (allowBinding && (scene.ViewpointStack.isEmpty()) && namedViewpoint == null) {
                // Pushed only when allowBinding is true, the stack is empty and no viewpoint name
                // is set. Viewpoints hold only metadata, so they finish in document order and the
                // first Viewpoint in the file is the one pushed.
                scene.ViewpointStack.addElement((ViewpointImpl) retval);
            }

        } /// tagname = Viewpoint //////////////////////////////////////////////

        else {
            // unknown node type
            skipNode();
            // Unsupported element names are skipped whole, content included. null tells the caller
            // to store nothing, and returnNodeContainer keeps its previous value.
            return null;
        }

        // An explicit containerField overrides the default field that the node type set above.
        if (containerField != null) {
            // Applied after the type branch because that branch wrote its default into
            // returnNodeContainer at its end. For example, <Transform containerField='metadata'>
            // directly inside a Group makes the Group store it as its metadata node instead of a
            // child.
            returnNodeContainer = containerField;
        }

        if (defname != null) {
            // Registered only now, after the whole subtree, and only for nodes that were built;
            // the same name used twice keeps the later node.
            usedefNames.put(defname, retval);
        }

        // The cursor now sits on the event after this element's end tag, ready for the caller's
        // loop.
        return retval;
    }

    /**
     * Reads the Scene element, which must be under the cursor. Each top-level element goes through
     * parseNode, and every non-null result is passed to scene.addRootNode in document order;
     * container names reported by the nodes are ignored at this level. It returns with the cursor
     * on Scene's end tag, not past it, and parseDocument's loop steps over that tag and the
     * closing X3D tag afterwards.
     */
    void parseScene() throws XmlPullParserException, IOException, X3DParseException {
        // parse scene

        if ((xpp.getEventType() == XmlPullParser.START_TAG)
                && (xpp.getName().equals("Scene"))) {
            // Moves off the Scene start tag to its first content event.
            xpp.next();

            // Leading text is consumed before the main loop, which would also step over it.
            while (xpp.getEventType() == XmlPullParser.TEXT) {
                xpp.next();
            }

            // Runs until the Scene end tag; end tags of other names do not stop it.
            while ((xpp.getEventType() != XmlPullParser.END_TAG)
                    || (!xpp.getName().equals("Scene"))) {
                // End of input inside Scene means it was never closed.
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    xpp.next();
                } else if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // Any start tag is treated as a node; unknown element names and unresolved
                    // USEs come back as null and are dropped.
                    X3DNode n = parseNode();

                    if (n != null) {
                        // add root nodes to the scene
                        scene.addRootNode(n);
                    }
                } else {
                    // Other events, such as stray end tags, are stepped over.
                    xpp.next();
                }
            }
        } else {
            // Called anywhere other than on a Scene start tag, the cursor is out of step, so
            // parsing stops.
            throw new X3DParseException();
        }
    }

    /**
     * Handles the X3D root element. After its start tag and any text, an optional head element is
     * passed over without being read, then the next element must be Scene, which parseScene takes
     * over. Any other element in that place, or a call made on something other than the X3D start
     * tag, throws X3DParseException.
     */
    void parseX3D() throws XmlPullParserException, IOException, X3DParseException {
        // parse X3D node

        if ((xpp.getEventType() == XmlPullParser.START_TAG)
                && (xpp.getName().equals("X3D"))) {
            // Steps off the X3D start tag.
            xpp.next();
            // Whitespace before head or Scene is skipped so the element checks below see the first
            // real element.
            while (xpp.getEventType() == XmlPullParser.TEXT) {
                xpp.next();
            }
            // skip over head, if present
            if ((xpp.getEventType() == XmlPullParser.START_TAG)
                    && (xpp.getName().equals("head"))) {

                // Steps event by event until an end tag named head; the head's contents are not
                // examined.
                while ((xpp.getEventType() != XmlPullParser.END_TAG)
                        || (!xpp.getName().equals("head"))) {
                    // End of input before the head closes is reported as an error.
                    if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                        throw new X3DParseException();
                    }
                    xpp.next();
                }
                // Moves past the head end tag so the text loop and the Scene check see what
                // follows.
                xpp.next();
            }
            // Whitespace between head and Scene is skipped as well.
            while (xpp.getEventType() == XmlPullParser.TEXT) {
                xpp.next();
            }
            // Scene must be the next element; a missing Scene is an error, not an empty scene.
            if ((xpp.getEventType() == XmlPullParser.START_TAG)
                    && (xpp.getName().equals("Scene"))) {
                parseScene();
            } else {
                // Any other element after the optional head stops the parse.
                throw new X3DParseException();
            }
        } else {
            // Reached only if the caller was not on an X3D start tag.
            throw new X3DParseException();
        }
    }

    /**
     * Entry point of the descent. It expects the initial START_DOCUMENT state that a freshly
     * set-up pull parser reports, then walks the whole input until END_DOCUMENT and hands each X3D
     * start tag to parseX3D. It advances one event at a time through everything else, so an X3D
     * element nested inside some other root element is still found.
     */
    void parseDocument() throws XmlPullParserException, IOException, X3DParseException {
        // Called a second time on the same parser, the cursor is already at END_DOCUMENT, so this
        // branch fails and the call throws.
        if (xpp.getEventType() == XmlPullParser.START_DOCUMENT) {
            // Moves to the first real event of the document.
            xpp.next();

            // After parseX3D returns, the cursor sits on the Scene end tag, and the else branch
            // below walks past it and the X3D end tag to END_DOCUMENT.
            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new X3DParseException();
                } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                    // Text outside elements is stepped over.
                    xpp.next();
                } else if ((xpp.getEventType() == XmlPullParser.START_TAG)
                        && (xpp.getName().equals("X3D"))) {
                    // Returns with the cursor still inside the X3D element, on Scene's end tag.
                    parseX3D();
                } else {
                    // Any other event at this level is stepped over, including the start tags of
                    // non-X3D elements.
                    xpp.next();
                }
            }

        } else {
            // The parser was not at the start of a document, which is treated as a structural
            // error.
            throw new X3DParseException();
        }
    }

    /**
     * Splits a list into Double values in order, treating any run of commas, spaces, tabs,
     * carriage returns or newlines as one separator. Example: " 1.5, 2 ,,3" gives 1.5, 2.0 and
     * 3.0, and an empty or separator-only string gives an empty Vector. A token Double.valueOf
     * cannot read, such as "1e", throws NumberFormatException to the caller, and null input throws
     * NullPointerException at in.length().
     */
    public static Vector parseMFDouble(String in) {
        int i = 0;
        Vector retval = new Vector();
        int number_start;
        int number_end;

        // Characters that end a token: comma, space, tab, carriage return and newline.
        String delimiter = ", \t\r\n";

        // Each pass consumes leading separators and then exactly one token.
        while (i < in.length()) {
            // scan to beginning of number
            while ((i < in.length())
                    && (delimiter.indexOf(in.charAt(i)) != -1)) {
                // Skips a whole run of separators, so ",," between two numbers produces no empty
                // token.
                ++i;
            }
            // Trailing separators end the scan here instead of producing an empty token.
            if (i >= in.length()) {
                return retval;
            }

            // First character of the token, known not to be a separator.
            number_start = i;

            // scan to end of number (delimiter)
            while ((i < in.length())
                    && (delimiter.indexOf(in.charAt(i)) == -1)) {
                // Stops on the next separator or at the end of input, so the last token needs no
                // trailing separator.
                ++i;
            }
            number_end = i;

            // substring excludes number_end, so the separator that ended the token is not passed
            // to Double.valueOf.
            retval.addElement(Double.valueOf(in.substring(number_start, number_end)));
        }

        return retval;
    }

    /**
     * Same scanning as parseMFDouble, but each token goes through Long.parseLong. Example: "0 -1,
     * 42" gives 0, -1 and 42, while "1.5" or a value outside the long range throws
     * NumberFormatException, which is not caught here.
     */
    public static Vector parseMFLong(String in) {
        int i = 0;
        Vector retval = new Vector();
        int number_start;
        int number_end;

        // Same separator set as the other list parsers.
        String delimiter = ", \t\r\n";

        while (i < in.length()) {
            // scan to beginning of number
            while ((i < in.length())
                    && (delimiter.indexOf(in.charAt(i)) != -1)) {
                // Skips a run of separators before the next token.
                ++i;
            }
            // Returns early when only separators remain.
            if (i >= in.length()) {
                return retval;
            }

            number_start = i;

            // scan to end of number (delimiter)
            while ((i < in.length())
                    && (delimiter.indexOf(in.charAt(i)) == -1)) {
                // Scans to the end of the token.
                ++i;
            }
            number_end = i;

            // A sign is accepted by Long.parseLong, but a leading + or a decimal point is rejected
            // with NumberFormatException.
            retval.addElement(new Long(Long.parseLong(in.substring(number_start, number_end))));
        }

        return retval;
    }

    /**
     * Same token scanning, mapping each token to Boolean.TRUE only when it is exactly the
     * lowercase "true". "TRUE", "1" or any other text becomes FALSE rather than an error, so
     * "true, false TRUE" gives TRUE, FALSE and FALSE.
     */
    public static Vector parseMFBool(String in) {
        int i = 0;
        Vector retval = new Vector();
        int number_start;
        int number_end;

        // Same separators as the numeric parsers.
        String delimiter = ", \t\r\n";

        while (i < in.length()) {
            // scan to beginning of value
            while ((i < in.length())
                    && (delimiter.indexOf(in.charAt(i)) != -1)) {
                // Skips separators before the next word.
                ++i;
            }
            // Trailing separators end the scan without adding a value.
            if (i >= in.length()) {
                return retval;
            }

            number_start = i;

            // scan to end of value (delimiter)
            while ((i < in.length())
                    && (delimiter.indexOf(in.charAt(i)) == -1)) {
                // Scans to the end of the word.
                ++i;
            }
            number_end = i;

            // The token exactly as written, with no trimming or case folding.
            String var = in.substring(number_start, number_end);

            // The shared Boolean constants are stored, so entries can be compared by reference.
            retval.addElement((var.equals("true")) ? Boolean.TRUE : Boolean.FALSE);
            System.out.println(var);
        }

        return retval;
    }

    /**
     * Extracts the text between pairs of quotes, single or double, ignoring everything outside
     * them. Example: "a" 'b c' gives a and b c. A value opened with one kind of quote ends only at
     * the same kind, so 'say "hi"' yields say "hi" as one value. An unclosed quote takes the rest
     * of the input, and input with no quotes at all gives an empty Vector.
     */
    public static Vector parseMFString(String in) {
        int i = 0;
        Vector retval = new Vector();
        int quote_start;
        int quote_end;

        // The two characters that may open and close a value.
        String quotes = "'\"";

        while (i < in.length()) {
            // scan to beginning of string
            while ((i < in.length())
                    && (quotes.indexOf(in.charAt(i)) == -1)) {
                // Characters outside quotes, such as the separators between values, are passed
                // over without being checked.
                ++i;
            }
            // No further opening quote means the list is complete.
            if (i >= in.length()) {
                return retval;
            }

            // Remembers which quote opened the value so that only the same character closes it.
            char k = in.charAt(i);

            // The pre-increment steps past the opening quote so it is not part of the value.
            quote_start = ++i;

            // scan to the matching closing quote
            while ((i < in.length())
                    && (k != in.charAt(i))) {
                // Stops on the matching quote or at the end of input.
                ++i;
            }
            // Equals in.length() when no closing quote was found, so the substring then runs to
            // the end.
            quote_end = i;

            // Two adjacent quotes give an empty string value.
            retval.addElement(in.substring(quote_start, quote_end));

            // move past ending quote
            ++i;
        }

        // Reached when the last closing quote is also the last character of the input.
        return retval;
    }

    /**
     * Binds the parser to the given scene and wraps the Reader in a new KXmlParser; no parsing
     * happens until parse() is called. A failure from setInput is printed and not rethrown, so the
     * object is still created.
     */
    public X3DXMLParser(Reader r, BaseX3DScene s) {

        try {

            // The scene is stored first, so it is set even if setting up the input fails.
            scene = s;

            // The KXmlParser is used through the XmlPullParser interface only.
            xpp = new KXmlParser();
            // After setInput the parser is in START_DOCUMENT, the state parseDocument requires.
            xpp.setInput(r);

        } catch (XmlPullParserException e) {
            // The exception is printed to the error stream and construction carries on.
            e.printStackTrace();
        }
    }

    /**
     * Runs the whole parse, printing the stack trace of any pull-parser, I/O or X3D structure
     * error instead of throwing it. Unless an uncaught runtime exception escapes, it then passes
     * every DEF name with its node to scene.updateNamedNode. Because that step also runs after one
     * of the caught errors, names registered before the error still reach the scene.
     */
    public void parse() {
        // The three checked exception types are caught separately; other exceptions pass through
        // to the caller.
        try {
            parseDocument();

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (X3DParseException e) {
            e.printStackTrace();
        }
        // Hashtable key enumeration has no defined order, so updateNamedNode sees the names in an
        // arbitrary order.
        Enumeration keys = usedefNames.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            // Each name maps to the node most recently stored under it, including names added by
            // DEF next to USE.
            scene.updateNamedNode(key, (X3DNode) (usedefNames.get(key)));
        }
    }
}

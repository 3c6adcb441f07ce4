/*
 * Lets a node accept a NodeVisitor and pass itself to it.
 */
package ch.epfl.ic.iu.x3d.helpers;

public interface NodeVisitorHandler {
    void handleVisitor(NodeVisitor visitor);
}

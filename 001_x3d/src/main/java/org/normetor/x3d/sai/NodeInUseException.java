package org.normetor.x3d.sai;

/**
 * Thrown when the node is already in use where it would be added. Unchecked, so callers need not declare it.
 */
public class NodeInUseException extends RuntimeException {
}

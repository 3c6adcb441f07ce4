package org.normetor.x3d.sai;

/**
 * Thrown when a node is unknown, or no node is stored under the given name. Unchecked, so callers need not declare it.
 */
public class InvalidNodeException extends RuntimeException {
}

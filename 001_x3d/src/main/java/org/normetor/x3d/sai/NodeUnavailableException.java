package org.normetor.x3d.sai;

/**
 * Thrown when the node asked for is not available. Unchecked, so callers need not declare it.
 */
public class NodeUnavailableException extends RuntimeException {
}

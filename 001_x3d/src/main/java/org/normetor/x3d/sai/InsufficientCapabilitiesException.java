package org.normetor.x3d.sai;

/**
 * Thrown when the scene's profile or components do not allow the node. Unchecked, so callers need not declare it.
 */
public class InsufficientCapabilitiesException extends RuntimeException {
}

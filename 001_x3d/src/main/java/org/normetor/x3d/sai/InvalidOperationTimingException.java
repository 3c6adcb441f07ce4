package org.normetor.x3d.sai;

/**
 * Thrown when the operation is called at a time when it is not allowed. Unchecked, so callers need not declare it.
 */
public class InvalidOperationTimingException extends RuntimeException {
}

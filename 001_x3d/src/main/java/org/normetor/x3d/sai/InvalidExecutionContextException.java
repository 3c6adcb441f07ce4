package org.normetor.x3d.sai;

/**
 * Thrown when the execution context does not support the operation. Unchecked, so callers need not declare it.
 */
public class InvalidExecutionContextException extends RuntimeException {
}

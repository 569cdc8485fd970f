/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer;

/**
 * Raised when the tracer can't do what it is asked.
 */
public class TracerException extends Exception {

    private static final long serialVersionUID = 1L;

    public TracerException(String message) {
        super(message);
    }

    public TracerException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception with an optional code next to its message; Lombok's getCode returns null
 * when only a message was given.
 */
package com.mitetia.ftcsp.common.core.exception;

import lombok.Getter;

@Getter
public class FtcspRuntimeException extends RuntimeException {
    private String code;

    public FtcspRuntimeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public FtcspRuntimeException(String message) {
        super(message);
    }
}

/*
 * Yields random UUID strings as 32 hex characters without hyphens.
 */
package com.mitetia.ftcsp.kit;

import java.util.UUID;

public abstract class RandomKit {
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

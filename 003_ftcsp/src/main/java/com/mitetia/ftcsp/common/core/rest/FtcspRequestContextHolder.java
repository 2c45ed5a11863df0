package com.mitetia.ftcsp.common.core.rest;

/**
 * Keeps the attributes of the request that the current thread serves; the web layer sets them.
 */
public abstract class FtcspRequestContextHolder {
    private static final ThreadLocal<FtcspRequestAttributes> HOLDER = new ThreadLocal<>();

    public static FtcspRequestAttributes getRequestAttributes() {
        return HOLDER.get();
    }

    public static void setRequestAttributes(FtcspRequestAttributes requestAttributes) {
        HOLDER.set(requestAttributes);
    }
}

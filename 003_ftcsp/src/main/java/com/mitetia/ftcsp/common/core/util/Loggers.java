package com.mitetia.ftcsp.common.core.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Loggers {
    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * The logger of the class that calls this.
     */
    public static Logger make() {
        return LoggerFactory.getLogger(WALKER.getCallerClass());
    }
}

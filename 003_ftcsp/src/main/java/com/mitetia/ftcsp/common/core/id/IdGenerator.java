package com.mitetia.ftcsp.common.core.id;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

@Component
public class IdGenerator {
    private final AtomicLong last = new AtomicLong();

    /**
     * Unique, increasing ids: the current millisecond shifted left by 12 bits, counting up
     * from there when several are taken within it.
     */
    public long getLong() {
        return last.updateAndGet(prev -> Math.max(prev + 1, System.currentTimeMillis() << 12));
    }
}

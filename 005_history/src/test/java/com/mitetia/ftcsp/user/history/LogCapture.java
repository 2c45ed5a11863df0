/*
 * Collects the messages logged by one class's Logback logger into an in-memory list, so a test can
 * wait until an expected number of lines has arrived and then read them. Create it before the code
 * under test logs anything, and call clear between phases of a test so that earlier lines are not
 * counted.
 */
package com.mitetia.ftcsp.user.history;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public class LogCapture {
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();

    public LogCapture(Class<?> loggingClass) {
        // An appender that is not started ignores the events it is given; the cast requires SLF4J
        // to be bound to Logback.
        appender.start();
        ((Logger) LoggerFactory.getLogger(loggingClass)).addAppender(appender);
    }

    private List<String> messages() {
        // Logback appends to this list while holding the appender's lock, so reads and clears take
        // the same lock.
        synchronized (appender) {
            return appender.list.stream().map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList());
        }
    }

    /** Waits up to 15 seconds for count messages, and returns them. */
    public List<String> await(int count) throws InterruptedException {
        // Up to 150 sleeps of 100 ms give the 15 seconds; the loop stops early as soon as count
        // messages are present.
        for (int i = 0; i < 150 && messages().size() < count; i++) {
            Thread.sleep(100);
        }
        // Fails both when too few lines came and when more than count came, and prints the
        // captured lines in the message.
        assertEquals(count, messages().size(), messages().toString());
        return messages();
    }

    public void clear() {
        synchronized (appender) {
            appender.list.clear();
        }
    }
}

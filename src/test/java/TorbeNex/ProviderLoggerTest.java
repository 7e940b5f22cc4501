/*
 * Checks that ProviderLogger passes entries to its LogSender only when the static
 * LogSettings.endpoint is set. The anonymous sender collects entries in a list so the tests can
 * inspect them.
 */
package TorbeNex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class ProviderLoggerTest {

    private final List<LogEntry> sent = new ArrayList<LogEntry>();

    private final ProviderLogger log = new ProviderLogger(new LogSender() {
        public void send(String endpoint, LogEntry entry, Object context) {
            sent.add(entry);
        }
    });

    @After
    public void reset() {
        // The endpoint is shared static state; clearing it keeps one test from turning on sending
        // for the next.
        LogSettings.endpoint = null;
    }

    @Test
    public void sendsOnlyWithEndpointAndRootsPath() {
        log.writeLog("a\\b", "info", "hello");
        assertTrue(sent.isEmpty());

        LogSettings.endpoint = "http://127.0.0.1/log";
        log.writeLog("a\\b", "info", "hello");
        LogEntry e = sent.get(0);
        // Backslashes in the script path become slashes, and "~/" is put in front.
        assertEquals("~/a/b", e.get("script"));
        assertEquals("info", e.get("type"));
        // The timestamp has millisecond precision and no zone suffix.
        assertTrue(e.get("timestamp").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
    }

    @Test
    public void logsServiceDetailsWithCauseAndDropsIgnored() {
        LogSettings.endpoint = "http://127.0.0.1/log";
        // An IgnoredException produces no entry at all.
        log.logExceptionDetails("/s.rsd", "failed", new IgnoredException("X", "skip"));
        assertTrue(sent.isEmpty());

        ServiceException ex = new ServiceException("E1", "bad", "more");
        ex.initCause(new IllegalStateException("inner"));
        log.logExceptionDetails("/s.rsd", "failed", ex);
        // A ServiceException gives two entries. The first joins the message, the code with its
        // text, and the details with " \n". The second carries the inner cause.
        assertEquals(2, sent.size());
        assertEquals("error", sent.get(0).get("type"));
        assertEquals("failed \nE1: bad \nmore", sent.get(0).get("message"));
        assertTrue(sent.get(1).get("message").contains("InnerException: inner"));
    }
}

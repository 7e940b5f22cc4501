package TorbeNex;

import java.util.Hashtable;

/**
 * One log entry as named fields (script, type, message, timestamp...).
 */
public class LogEntry extends Hashtable<String, String> {
}

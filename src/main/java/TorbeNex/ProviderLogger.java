/*
 * Turns exceptions and messages into log text and delivers it to two sinks. An entry goes to the
 * LogSender when both the sender and LogSettings.endpoint are present, and to the static
 * java.util.logging Logger when that is non-null. logExceptionDetails writes one "error" entry
 * with the code and message, then one "debug" entry with the stack traces of the exception and
 * each of its causes.
 */
package TorbeNex;

import java.util.logging.Logger;

public class ProviderLogger {

  public static String providerName = "Cvent Data Provider";

  private static Logger logger = null;

  private  LogSender sender = null;


  ProviderLogger(LogSender s) {
    sender = s;
  }

  public void logException(String from, Exception ex) {
    // The empty string goes in as the project path and the caller's label goes in as the message, because of
    // the order of the parameters.
    logExceptionDetails("", from, ex);
  }

  public void logExceptionDetails(String projectPath, String errorMsg, Throwable Excep) {
    // A null errorMsg adds nothing, so the text starts directly with the exception details.
    String newError = "";
    if (errorMsg != null)
      newError = newError + errorMsg + " \n";

    // IgnoredException is checked after the message is built but before anything is written, so it
    // produces no log entries at all.
    if (Excep instanceof IgnoredException)
      return;




    if (Excep instanceof ServiceException) {
      ServiceException ikex = (ServiceException) Excep;
      newError = newError + ikex.getCode() + ":" + " " + ikex.getMessage() + " \n" + ikex.getDetails();
    }
    else if (Excep instanceof ProviderException) {
       ProviderException psex = (ProviderException) Excep;
       newError = newError + psex.getCode() + ":" + " " + psex.getMessage();
    }
    else
      newError = newError + ErrorFormatter.format(Excep);

    writeLog(projectPath, "error", newError);

    String stackTrace = StringUtils.stackTraceOf(Excep);
    // Each cause is appended under an "InnerException:" line with its message and stack trace
    // until getCause returns null.
    while (Excep.getCause() != null) {
      Excep = Excep.getCause();
      stackTrace = stackTrace + System.getProperty("line.separator");
      stackTrace = stackTrace + "InnerException: " + Excep.getMessage() + System.getProperty("line.separator");
      stackTrace = stackTrace + StringUtils.stackTraceOf(Excep);

    }

    writeLog(projectPath, "debug", "StackTrace: " + stackTrace);
  }

  public  void logMessage(String from, String msg) {
    writeLog("", from, msg);
  }

  public void writeLog(String projectPath, String type, String message) {
    // Empty or null messages are dropped before any path work or sending.
    if (message == null || message.length() <= 0)
      return;

    // Backslashes become slashes and a "~" prefix is forced, so "a\b" becomes "~/a/b", "/x"
    // becomes "~/x" and "~/x" is unchanged.
    projectPath = StringUtils.toPathString(projectPath).replaceAll("\\\\", "/");
    if (projectPath.startsWith("/"))
      projectPath = "~" + projectPath;

    if (!projectPath.startsWith("~"))
      projectPath = "~/" + projectPath;

    if (sender != null && !StringUtils.isEmpty(LogSettings.endpoint)) {
      LogEntry entry = new LogEntry();

      entry.put("script", projectPath);
      entry.put("type", type);
      entry.put("message", message);
      entry.put("timestamp", currentTimestamp());
      entry.put("skipjul", "true");

      if (sender != null) {
        sender.send(LogSettings.endpoint, entry, null);
      }

    }

    // Sending to the LogSender does not stop this step, so one call can reach both sinks.
    if (logger != null) {
      // The level is chosen by the type without regard to case. Unknown labels go to
      // finer.
      if (StringUtils.equalsIgnoreCase(type, "info"))
          logger.info(message);
      else if (StringUtils.equalsIgnoreCase(type, "error"))
          logger.severe(message);
      else if (StringUtils.equalsIgnoreCase(type, "warning"))
          logger.warning(message);
      else if (StringUtils.equalsIgnoreCase(type, "debug"))
          logger.fine(message);
      else if (StringUtils.equalsIgnoreCase(type, "verbose"))
          logger.finer(message);
      else
          logger.finer(message);
    }
  }

  public static String currentTimestamp() {
    return  new FormattedDate().format("yyyy-MM-dd'T'HH:mm:ss.fff");
  }

}

package TorbeNex;

import java.util.Hashtable;

/**
 * One HTTP request to the Cvent API, as RequestExecutor sends it: URL, method, headers, and the
 * status codes whose answers go to the parser instead of failing.
 */
public class HttpRequest {
    private final ConnectionContext connection;
    private String url;
    /**
     * Requests are GETs unless setMethod changes it.
     */
    private String method = "GET";
    /**
     * Empty by default: every error status fails.
     */
    private int[] ignoredStatusCodes = new int[0];
    private Hashtable options = new Hashtable();
    private Hashtable<String, String> headers = new Hashtable<String, String>();

    public HttpRequest(ConnectionContext connection) {
        this.connection = connection;
    }

    public ConnectionContext getConnection() {
        return connection;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int[] getIgnoredStatusCodes() {
        return ignoredStatusCodes;
    }

    /** Answers with these statuses are parsed like a success instead of raising an error. */
    public void setIgnoredStatusCodes(int[] codes) {
        // The array is stored as passed, so later changes by the caller show through.
        this.ignoredStatusCodes = codes;
    }

    public void setHandledStatusCodes(int[] codes) {
        // Sets the same list as setIgnoredStatusCodes.
        setIgnoredStatusCodes(codes);
    }

    /** Options such as "errormessagepath" and "errorcodepath" (String[] of JSON paths). */
    public Hashtable getOptions() {
        return options;
    }

    public void setOptions(Hashtable options) {
        // Replaces the whole table, unlike setHeaders, which merges.
        this.options = options;
    }

    public Hashtable<String, String> getHeaders() {
        return headers;
    }

    /** Adds the headers to the request's (a later value replaces an earlier one). */
    public void setHeaders(Hashtable<String, String> headers) {
        // Headers not named in the argument stay.
        this.headers.putAll(headers);
    }

    public void setAuthorization(String value) {
        // Keys match by exact case, so an "authorization" entry added through setHeaders stays
        // beside this one.
        headers.put("Authorization", value);
    }

    public void setContentType(String value) {
        headers.put("Content-Type", value);
    }
}

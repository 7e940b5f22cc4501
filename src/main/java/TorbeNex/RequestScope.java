package TorbeNex;

import java.util.Hashtable;

/**
 * One served request: its method, address and headers.
 */
public class RequestScope {

    /** The request's method, address and headers (header names case-insensitive). */
    public static class Request {
        private String method;
        private String url;
        private final Hashtable<String, String> headers = new Hashtable<String, String>();

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public String getHeader(String name) {
            // The name is lower-cased for lookup, so stored keys must be lower case. A null name
            // throws NullPointerException.
            return headers.get(name.toLowerCase());
        }
    }

    private Request request;

    public Request getRequest() {
        return request;
    }
}

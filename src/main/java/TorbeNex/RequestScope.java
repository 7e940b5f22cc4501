package TorbeNex;

import java.util.Hashtable;

/**
 * One served request: its method, address and headers.
 */
public class RequestScope {

    /** The request's method, address and headers (header names case-insensitive). */
    public static class Request {
        private final String method;
        private final String url;
        private final Hashtable<String, String> headers = new Hashtable<String, String>();

        public Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public String getHeader(String name) {
            return headers.get(name.toLowerCase());
        }

        public void setHeader(String name, String value) {
            headers.put(name.toLowerCase(), value);
        }
    }

    private final Request request;

    public RequestScope(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}

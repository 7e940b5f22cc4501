/*
 * Stand-in for the Cvent REST API, used by the tests and for local runs (sqlline, README). It is not
 * the real service: it serves an in-memory copy of seed.json on 127.0.0.1 with the JDK's HTTP server.
 *
 * Paths (each also without the leading /ea):
 *   /ea/<path>              every ApiEndpointRegistry path (the seed.json keys); {eventId}/{sessionId}
 *                           scope the rows by event.id/session.id. GET lists, GET <path>/{id} gives the
 *                           bare row, POST creates (new id, 201), PUT <path>/{id} merges (200),
 *                           DELETE <path>/{id} removes (204). /ea/events/async is POST /ea/events.
 *                           A body whose only key is "data" or "Resources" is unwrapped one level;
 *                           a JSON array body creates one row per element and answers with an array.
 *   list GET query          filter (eq ne gt lt ge le contains in, is null, is not null, and/or,
 *                           parentheses), sort=a:asc,b.c:desc, limit (default 100, or setPageSize), after/before (on
 *                           lastModified), includePurged, includeDeletedGuests, token=<paging.nextToken>.
 *   list answer             {"paging":{"limit":n,"totalCount":n,"currentToken":t,"nextToken":t},"data":[...]}
 *                           (/scim/v2/Users: "Resources" instead of "data", plus the SCIM list fields)
 *   POST /ea/bulk-jobs      {"url":"/contacts/{id}","operation":"POST|PUT|DELETE","data":[{"pathParams":
 *                           {"id":..},"dataRecord":{..} or [{..},..]}]} runs at once; answers 201 {"id":job,..}
 *   GET /ea/bulk-jobs/{id}  job status; GET /ea/bulk-jobs/{id}/results gives {"data":[{"status":201|200|204|4xx,
 *                           "data":{row, or {"id":..}, or the error}}]}
 *   POST /ea/files?name=N   raw file bytes; answers 201 {"id":..,"name":N,"size":n}
 *   PUT /ea/contacts/{id}/profile-picture  {"file":{"id":fileId}}; answers 200 {"contactId","fileId","success":true}
 *   POST /ea/oauth2/token   form grant_type=client_credentials|authorization_code, client_id, client_secret;
 *                           answers {"access_token","token_type","expires_in","refresh_token"}; other clients get 401
 *   /license/...            licence-server stand-in: refuses every request with 403
 * Every other request needs "Authorization: Bearer <token>" with a token it issued or was given.
 * Errors: {"code":"404","message":"..","error":{"code":"404","message":".."}}.
 */
package cventstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public class CventApiServer {
  private final HttpServer http;
  private final String clientId, clientSecret;
  private final Set<String> tokens = new HashSet<String>();
  private final Map<String, JSONArray> data = new LinkedHashMap<String, JSONArray>();
  private final Map<String, JSONObject> pages = new HashMap<String, JSONObject>(), jobs = new HashMap<String, JSONObject>(), files = new HashMap<String, JSONObject>();

  /** A status and a JSON answer (null for no body). */
  static class Resp {
    final int status; final Object json;
    Resp(int status, Object json) { this.status = status; this.json = json; }
  }

  private CventApiServer(int port, String clientId, String clientSecret, String token) throws Exception {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    tokens.add(token);
    JSONObject seed = new JSONObject(readSeed());
    for (String k : seed.keySet()) data.put(k, seed.getJSONArray(k));
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/license", ex -> send(ex, error(403, "LICENSE_REFUSED", "The licence server stand-in refuses every request.")));
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts on 127.0.0.1 (port 0: any free port) with client stub-client/stub-secret and token test-token. */
  public static CventApiServer start(int port) throws Exception {
    return start(port, "stub-client", "stub-secret", "test-token");
  }

  public static CventApiServer start(int port, String clientId, String clientSecret, String token) throws Exception {
    return new CventApiServer(port, clientId, clientSecret, token);
  }

  public int getPort() { return http.getAddress().getPort(); }

  /** The value for the driver's URL property, e.g. http://127.0.0.1:8089/ */
  public String getUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

  public void stop() { http.stop(0); }

  /** The page size of lists whose request gives no limit (tests of paging). */
  public void setPageSize(int pageSize) { this.pageSize = pageSize; }

  private volatile int pageSize = 100;

  /** Arguments: port [clientId clientSecret token]. */
  public static void main(String[] args) throws Exception {
    CventApiServer s = args.length >= 4 ? start(Integer.parseInt(args[0]), args[1], args[2], args[3])
        : start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    System.out.println("Cvent API stand-in on " + s.getUrl() + " (Bearer " + s.tokens.iterator().next() + ")");
  }

  private static String readSeed() throws Exception {
    InputStream in = CventApiServer.class.getResourceAsStream("seed.json");
    if (in == null) return new String(Files.readAllBytes(Paths.get("stubs/cventstub/seed.json")), StandardCharsets.UTF_8);
    try { return new String(readAll(in), StandardCharsets.UTF_8); } finally { in.close(); }
  }

  private void handle(HttpExchange ex) {
    try {
      String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod().toUpperCase();
      Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
      byte[] body = readAll(ex.getRequestBody());
      Resp r;
      if (path.equals("/ea/oauth2/token")) {
        r = token(method, parseForm(new String(body, StandardCharsets.UTF_8)));
      } else if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
        ex.getResponseHeaders().add("WWW-Authenticate", "Bearer");
        r = error(401, "401", "Missing or unknown bearer token.");
      } else {
        synchronized (this) { r = dispatch(method, path, q, body); }
      }
      send(ex, r);
    } catch (IllegalArgumentException | ClassCastException | org.json.JSONException e) {
      send(ex, error(400, "400", e.getMessage()));
    } catch (Exception e) {
      send(ex, error(500, "500", String.valueOf(e)));
    }
  }

  private boolean authorized(String auth) {
    return auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) && tokens.contains(auth.substring(7).trim());
  }

  private Resp token(String method, Map<String, String> form) {
    if (!method.equals("POST")) return error(405, "405", "Use POST.");
    String id = form.get("client_id"), secret = form.get("client_secret"), grant = form.get("grant_type");
    // The client is authenticated only from the form fields. OAuth 2.0 requires the token endpoint
    // to also accept HTTP Basic authentication for clients that have a password, so a client that
    // sends its id and secret in the Authorization header gets 401 from this stub.
    if (!clientId.equals(id) || !clientSecret.equals(secret)) return error(401, "invalid_client", "Unknown client id or secret.");
    // For authorization_code, any non-null code is accepted. It is not checked against an issued
    // code or a redirect_uri, whereas OAuth 2.0 only accepts codes the server issued. The
    // refresh_token grant that OAuth 2.0 defines is refused here, and the refresh token handed out
    // below is never stored, so it can never be redeemed.
    if (!"client_credentials".equals(grant) && !("authorization_code".equals(grant) && form.get("code") != null)) {
      // OAuth 2.0 names an unknown grant type unsupported_grant_type; this stub answers
      // invalid_grant for every grant failure. Its error body, built by error(), holds "error" as
      // an object, not the error string plus error_description that the standard specifies.
      return error(400, "invalid_grant", "Unsupported grant_type or bad code.");
    }
    String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
    // Issued tokens stay in the set for as long as the server runs. Although expires_in says 3600
    // seconds, no token ever expires here.
    tokens.add(access);
    // OAuth 2.0 requires token responses to carry Cache-Control: no-store. send() only sets
    // Content-Type.
    return new Resp(200, new JSONObject().put("access_token", access).put("token_type", "Bearer").put("expires_in", 3600).put("refresh_token", refresh));
  }

  /** Serves one API call; the bulk jobs call it once per record. */
  private Resp dispatch(String method, String path, Map<String, String> q, byte[] body) {
    String p = path.startsWith("/ea/") ? path.substring(3) : path;
    if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
    String[] segs = p.substring(1).split("/");
    if (p.equals("/files") && method.equals("POST")) return upload(q.get("name"), body);
    if (segs.length == 3 && segs[0].equals("contacts") && segs[2].equals("profile-picture")) return profilePicture(segs[1], json(body));
    if (p.equals("/bulk-jobs") && method.equals("POST")) return bulk((JSONObject) json(body));
    if (segs[0].equals("bulk-jobs") && segs.length >= 2) {
      JSONObject job = jobs.get(segs[1]);
      if (job == null) return error(404, "404", "No bulk job " + segs[1]);
      if (segs.length == 2) return new Resp(200, copy(job, "results"));
      return new Resp(200, new JSONObject().put("paging", new JSONObject().put("totalCount", job.getJSONArray("results").length())).put("data", job.getJSONArray("results")));
    }
    if (p.equals("/events/async")) segs = new String[]{"events"};
    for (int extra = 0; extra < 2; extra++) {
      for (String tpl : data.keySet()) {
        String[] t = tpl.substring(1).split("/");
        if (t.length + extra != segs.length) continue;
        Map<String, String> vars = new LinkedHashMap<String, String>();
        boolean ok = true;
        for (int i = 0; i < t.length && ok; i++) {
          if (t[i].startsWith("{")) vars.put(t[i].substring(1, t[i].length() - 1), segs[i]);
          else ok = t[i].equals(segs[i]);
        }
        if (ok) return table(method, tpl, vars, extra == 1 ? segs[segs.length - 1] : null, q, body);
      }
    }
    return error(404, "404", "No such path: " + path);
  }

  private Resp table(String method, String tpl, Map<String, String> vars, String id, Map<String, String> q, byte[] body) {
    JSONArray rows = data.get(tpl);
    List<JSONObject> scoped = new ArrayList<JSONObject>();
    for (int i = 0; i < rows.length(); i++) if (inScope(rows.getJSONObject(i), vars)) scoped.add(rows.getJSONObject(i));
    JSONObject row = null;
    if (id != null) {
      for (JSONObject r : scoped) if (id.equals(r.optString("id", null))) row = r;
      if (row == null) return error(404, "404", "No row " + id + " in " + tpl);
    }
    String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    boolean scim = tpl.startsWith("/scim");
    if (method.equals("GET")) return id == null ? list(tpl, scoped, q) : new Resp(200, new JSONObject(row.toString()));
    if (method.equals("POST") && id == null) {
      Object in = unwrap(json(body));
      JSONArray given = in instanceof JSONArray ? (JSONArray) in : new JSONArray().put(in), made = new JSONArray();
      for (int i = 0; i < given.length(); i++) {
        JSONObject r = new JSONObject(unwrap(given.get(i)).toString());
        r.put("id", UUID.randomUUID().toString());
        stamp(r, scim, now, true);
        for (Map.Entry<String, String> v : vars.entrySet()) {
          if (values(r, v.getKey()).isEmpty()) r.put(v.getKey().replaceAll("Id$", ""), new JSONObject().put("id", v.getValue()));
        }
        rows.put(r);
        made.put(r);
      }
      return new Resp(201, in instanceof JSONArray ? made : made.get(0));
    }
    if (method.equals("PUT") && id != null) {
      JSONObject in = (JSONObject) unwrap(json(body));
      in.remove("id");
      // On SCIM paths this PUT merges the body into the stored row, nested objects included. RFC
      // 7644 defines PUT as replacing the resource, so attributes left out of the body are cleared
      // by the standard but kept here.
      merge(row, in);
      stamp(row, scim, now, false);
      return new Resp(200, row);
    }
    if (method.equals("DELETE") && id != null) {
      for (int i = 0; i < rows.length(); i++) if (rows.get(i) == row) rows.remove(i);
      return new Resp(204, null);
    }
    // RFC 9110 requires a 405 answer to carry an Allow header listing the served methods. This
    // stub sends none.
    return error(405, "405", method + " is not served on " + tpl + (id == null ? "" : "/{id}"));
  }

  private Resp list(String tpl, List<JSONObject> scoped, Map<String, String> q) {
    int offset = 0;
    String token = q.get("token");
    if (token != null) {
      JSONObject state = pages.get(token);
      if (state == null || !state.getString("tpl").equals(tpl)) return error(400, "400", "Unknown paging token.");
      offset = state.getInt("offset");
      q = new HashMap<String, String>();
      for (String k : state.getJSONObject("q").keySet()) q.put(k, state.getJSONObject("q").getString(k));
    }
    Predicate<JSONObject> filter = q.containsKey("filter") ? new Filter(q.get("filter")).parse() : r -> true;
    List<JSONObject> hits = new ArrayList<JSONObject>();
    for (JSONObject r : scoped) {
      if (!filter.test(r)) continue;
      if (r.optBoolean("purged") && !"true".equalsIgnoreCase(q.get("includePurged"))) continue;
      if (r.optBoolean("deletedGuest") && !"true".equalsIgnoreCase(q.get("includeDeletedGuests"))) continue;
      if (q.containsKey("after") && !cmpAny(values(r, "lastModified"), q.get("after"), c -> c > 0)) continue;
      if (q.containsKey("before") && !cmpAny(values(r, "lastModified"), q.get("before"), c -> c < 0)) continue;
      hits.add(r);
    }
    if (q.containsKey("sort")) {
      String[] terms = q.get("sort").split(",");
      hits.sort((a, b) -> {
        for (String term : terms) {
          String[] fd = term.trim().split(":");
          List<Object> va = values(a, fd[0]), vb = values(b, fd[0]);
          int c = va.isEmpty() ? (vb.isEmpty() ? 0 : -1) : vb.isEmpty() ? 1 : compare(String.valueOf(va.get(0)), String.valueOf(vb.get(0)));
          if (c != 0) return fd.length > 1 && fd[1].equalsIgnoreCase("desc") ? -c : c;
        }
        return 0;
      });
    }
    int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : pageSize;
    JSONObject paging = new JSONObject().put("limit", limit).put("totalCount", hits.size());
    if (token != null) paging.put("currentToken", token);
    if (offset + limit < hits.size()) {
      String next = UUID.randomUUID().toString();
      pages.put(next, new JSONObject().put("tpl", tpl).put("offset", offset + limit).put("q", new JSONObject(q)));
      paging.put("nextToken", next);
    }
    JSONArray page = new JSONArray(hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size())));
    if (!tpl.startsWith("/scim")) return new Resp(200, new JSONObject().put("paging", paging).put("data", page));
    // RFC 7644 pages SCIM lists by the startIndex and count query parameters. Here SCIM lists page
    // by limit and token like every other path, ignore startIndex and count in the request, and
    // add a paging member that the ListResponse schema does not define.
    return new Resp(200, new JSONObject().put("schemas", new JSONArray().put("urn:ietf:params:scim:api:messages:2.0:ListResponse"))
        .put("totalResults", hits.size()).put("startIndex", offset + 1).put("itemsPerPage", page.length()).put("Resources", page).put("paging", paging));
  }

  private Resp bulk(JSONObject job) {
    String id = UUID.randomUUID().toString(), url = job.getString("url"), op = job.getString("operation").toUpperCase();
    JSONArray results = new JSONArray(), items = job.optJSONArray("data");
    int failed = 0;
    for (int i = 0; items != null && i < items.length(); i++) {
      JSONObject item = items.getJSONObject(i), pathParams = item.optJSONObject("pathParams");
      Object rec = unwrap(item.opt("dataRecord"));
      JSONArray recs = rec instanceof JSONArray ? (JSONArray) rec : new JSONArray().put(rec instanceof JSONObject ? rec : new JSONObject());
      for (int j = 0; j < recs.length(); j++) {
        JSONObject record = (JSONObject) unwrap(recs.get(j));
        StringBuffer path = new StringBuffer();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(url);
        while (m.find()) {
          String v = pathParams != null && pathParams.has(m.group(1)) ? pathParams.getString(m.group(1)) : null;
          List<Object> vs = values(record, m.group(1));
          m.appendReplacement(path, Matcher.quoteReplacement(v != null ? v : vs.isEmpty() ? "" : String.valueOf(vs.get(0))));
        }
        m.appendTail(path);
        Resp resp = dispatch(op, path.toString(), new HashMap<String, String>(), record.toString().getBytes(StandardCharsets.UTF_8));
        if (resp.status >= 300) failed++;
        Object out = resp.json != null ? resp.json : new JSONObject().put("id", pathParams == null ? JSONObject.NULL : pathParams.opt("id"));
        results.put(new JSONObject().put("status", resp.status).put("data", out));
      }
    }
    JSONObject stored = new JSONObject().put("id", id).put("status", "COMPLETED").put("operation", op).put("url", url)
        .put("total", results.length()).put("succeeded", results.length() - failed).put("failed", failed).put("results", results);
    jobs.put(id, stored);
    return new Resp(201, copy(stored, "results"));
  }

  private Resp upload(String name, byte[] body) {
    if (body.length == 0) return error(400, "400", "The file is empty.");
    JSONObject f = new JSONObject().put("id", UUID.randomUUID().toString()).put("name", name == null ? "file" : name).put("size", body.length);
    files.put(f.getString("id"), f);
    return new Resp(201, f);
  }

  private Resp profilePicture(String contactId, Object body) {
    JSONObject file = body instanceof JSONObject ? ((JSONObject) body).optJSONObject("file") : null;
    String fileId = file == null ? null : file.optString("id", null);
    if (fileId == null || !files.containsKey(fileId)) return error(400, "400", "Unknown file id: " + fileId);
    JSONArray contacts = data.get("/contacts");
    for (int i = 0; i < contacts.length(); i++) {
      if (contactId.equals(contacts.getJSONObject(i).optString("id"))) {
        contacts.getJSONObject(i).put("profilePicture", new JSONObject().put("file", new JSONObject().put("id", fileId)));
        return new Resp(200, new JSONObject().put("contactId", contactId).put("fileId", fileId).put("success", true));
      }
    }
    return error(404, "404", "No contact " + contactId);
  }

  /** Filter text parser: or of ands of comparisons or parenthesised filters. */
  static class Filter {
    private final List<String> toks = new ArrayList<String>();
    private int pos;

    Filter(String text) {
      Matcher m = Pattern.compile("\\s*(?:('(?:[^']|'')*')|(\"[^\"]*\")|([(),])|([^\\s(),'\"]+))").matcher(text);
      while (m.lookingAt()) {
        toks.add(m.group().trim());
        m.region(m.end(), text.length());
      }
      if (!text.substring(m.regionStart()).trim().isEmpty()) throw new IllegalArgumentException("Bad filter near: " + text.substring(m.regionStart()));
    }

    Predicate<JSONObject> parse() {
      Predicate<JSONObject> p = or();
      if (pos < toks.size()) throw new IllegalArgumentException("Unexpected '" + toks.get(pos) + "' in filter");
      return p;
    }

    private String next() {
      if (pos >= toks.size()) throw new IllegalArgumentException("Filter ends too early");
      return toks.get(pos++);
    }

    private boolean peek(String word) { return pos < toks.size() && toks.get(pos).equalsIgnoreCase(word); }

    private Predicate<JSONObject> or() {
      Predicate<JSONObject> p = and();
      while (peek("or")) { pos++; p = p.or(and()); }
      return p;
    }

    private Predicate<JSONObject> and() {
      Predicate<JSONObject> p = term();
      while (peek("and")) { pos++; p = p.and(term()); }
      return p;
    }

    private Predicate<JSONObject> term() {
      if (peek("(")) {
        pos++;
        Predicate<JSONObject> p = or();
        if (!next().equals(")")) throw new IllegalArgumentException("Missing ) in filter");
        return p;
      }
      String field = next(), op = next().toLowerCase();
      if (op.equals("is")) {
        boolean not = peek("not");
        if (not) pos++;
        if (!next().equalsIgnoreCase("null")) throw new IllegalArgumentException("Expected null after is");
        return r -> values(r, field).isEmpty() != not;
      }
      if (op.equals("in")) {
        List<String> set = new ArrayList<String>();
        if (!next().equals("(")) throw new IllegalArgumentException("Expected ( after in");
        for (String t = next(); !t.equals(")"); t = next()) if (!t.equals(",")) set.add(literal(t));
        return r -> { for (String s : set) if (cmpAny(values(r, field), s, c -> c == 0)) return true; return false; };
      }
      String lit = literal(next());
      switch (op) {
        case "eq": return r -> cmpAny(values(r, field), lit, c -> c == 0);
        case "ne": return r -> !cmpAny(values(r, field), lit, c -> c == 0);
        case "gt": return r -> cmpAny(values(r, field), lit, c -> c > 0);
        case "lt": return r -> cmpAny(values(r, field), lit, c -> c < 0);
        case "ge": return r -> cmpAny(values(r, field), lit, c -> c >= 0);
        case "le": return r -> cmpAny(values(r, field), lit, c -> c <= 0);
        case "contains":
          String part = lit.replace("%", "").replace("*", "").toLowerCase();
          return r -> { for (Object v : values(r, field)) if (String.valueOf(v).toLowerCase().contains(part)) return true; return false; };
        // SCIM 2.0 filters use co, sw, ew and pr. This parser knows contains but none of those
        // four, so a SCIM filter that uses them answers 400 here instead of matching.
        default: throw new IllegalArgumentException("Unknown filter operator: " + op);
      }
    }

    private static String literal(String t) {
      if (t.startsWith("'")) return t.substring(1, t.length() - 1).replace("''", "'");
      if (t.startsWith("\"")) return t.substring(1, t.length() - 1);
      return t;
    }
  }

  /** The non-null values at a dotted path; arrays give each element; customFields.<id> gives that field's value. */
  static List<Object> values(JSONObject row, String path) {
    List<Object> cur = new ArrayList<Object>();
    cur.add(row);
    for (String seg : path.split("\\.")) {
      List<Object> next = new ArrayList<Object>();
      for (Object o : cur) step(o, seg, next);
      cur = next;
    }
    List<Object> out = new ArrayList<Object>();
    for (Object o : cur) {
      if (o instanceof JSONArray) { for (Object e : (JSONArray) o) if (e != JSONObject.NULL) out.add(e); }
      else if (o != JSONObject.NULL && o != null) out.add(o);
    }
    if (out.isEmpty() && !path.contains(".") && path.endsWith("Id") && path.length() > 2) return values(row, path.substring(0, path.length() - 2) + ".id");
    return out;
  }

  private static void step(Object o, String seg, List<Object> out) {
    if (o instanceof JSONArray) {
      for (Object e : (JSONArray) o) {
        if (e instanceof JSONObject && key((JSONObject) e, seg) == null && seg.equals(((JSONObject) e).optString("id"))) out.add(((JSONObject) e).opt("value"));
        else step(e, seg, out);
      }
    } else if (o instanceof JSONObject) {
      String k = key((JSONObject) o, seg);
      if (k != null) out.add(((JSONObject) o).get(k));
    }
  }

  private static String key(JSONObject o, String seg) {
    if (o.has(seg)) return seg;
    for (String k : o.keySet()) if (k.equalsIgnoreCase(seg)) return k;
    return null;
  }

  private static boolean cmpAny(List<Object> vals, String lit, Predicate<Integer> test) {
    for (Object v : vals) if (test.test(compare(String.valueOf(v), lit))) return true;
    return false;
  }

  /** Compares as numbers, else as instants, else as text. */
  static int compare(String a, String b) {
    try { return new BigDecimal(a).compareTo(new BigDecimal(b)); } catch (NumberFormatException e) { /* not numbers */ }
    Instant ia = instant(a), ib = instant(b);
    if (ia != null && ib != null) return ia.compareTo(ib);
    return a.compareTo(b);
  }

  static Instant instant(String s) {
    s = s.trim().replace(' ', 'T').replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
    if (s.length() < 10 || s.charAt(4) != '-') return null;
    try { return OffsetDateTime.parse(s).toInstant(); } catch (Exception e) { /* try the next form */ }
    try { return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC); } catch (Exception e) { /* try the next form */ }
    try { return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant(); } catch (Exception e) { return null; }
  }

  private static boolean inScope(JSONObject row, Map<String, String> vars) {
    for (Map.Entry<String, String> v : vars.entrySet()) if (!values(row, v.getKey()).contains(v.getValue())) return false;
    return true;
  }

  private static void stamp(JSONObject r, boolean scim, String now, boolean created) {
    JSONObject target = scim ? (r.optJSONObject("meta") != null ? r.getJSONObject("meta") : new JSONObject()) : r;
    if (scim) r.put("meta", target);
    if (created) target.put("created", now);
    target.put("lastModified", now);
  }

  private static void merge(JSONObject into, JSONObject from) {
    for (String k : from.keySet()) {
      if (into.optJSONObject(k) != null && from.optJSONObject(k) != null) merge(into.getJSONObject(k), from.getJSONObject(k));
      else into.put(k, from.get(k));
    }
  }

  private static Object unwrap(Object o) {
    if (o instanceof JSONObject && ((JSONObject) o).length() == 1) {
      JSONObject j = (JSONObject) o;
      Object inner = j.has("data") ? j.get("data") : j.opt("Resources");
      if (inner instanceof JSONObject || inner instanceof JSONArray) return inner;
    }
    return o;
  }

  private static JSONObject copy(JSONObject o, String without) {
    JSONObject c = new JSONObject(o.toString());
    c.remove(without);
    return c;
  }

  private static Object json(byte[] body) {
    String s = new String(body, StandardCharsets.UTF_8).trim();
    return s.startsWith("[") ? new JSONArray(s) : new JSONObject(s.isEmpty() ? "{}" : s);
  }

  /**
   * Every error, including those on SCIM paths, gets this shape. RFC 7644 gives SCIM errors the
   * Error schema URN, a status string and a detail field instead.
   */
  static Resp error(int status, String code, String message) {
    JSONObject e = new JSONObject().put("code", code).put("message", message);
    return new Resp(status, new JSONObject(e.toString()).put("error", e));
  }

  private static Map<String, String> parseForm(String raw) throws Exception {
    Map<String, String> m = new LinkedHashMap<String, String>();
    if (raw == null || raw.isEmpty()) return m;
    for (String part : raw.split("&")) {
      int eq = part.indexOf('=');
      if (eq < 0) m.put(URLDecoder.decode(part, "UTF-8"), "");
      else m.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
    }
    return m;
  }

  private static byte[] readAll(InputStream in) throws java.io.IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  private static void send(HttpExchange ex, Resp r) {
    try {
      byte[] bytes = r.json == null ? new byte[0] : r.json.toString().getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
      if (bytes.length > 0) ex.getResponseBody().write(bytes);
    } catch (java.io.IOException e) {
      // the client went away; nothing to answer
    } finally {
      ex.close();
    }
  }
}

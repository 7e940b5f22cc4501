/*
 * Turns a connection string into one connection's working objects and, on each execute, into a
 * ScriptContext for one run. The constructor builds a connection context, a metadata provider over
 * it and a query processor over that provider. It then sets process-wide static flags, taking each
 * value from the connection properties first and the global settings second. execute copies
 * request details, proxy settings and SSL settings into a new context and wraps it in a
 * ContextResultFeed. The static registry and the handler, handler-array and session-slot vectors
 * are shared by every instance.
 */
package TorbeNex;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ConnectionManager {

  /**
   * Static, so every ConnectionManager shares it, and each constructor call reassigns it, which
   * replaces whatever an earlier connection set.
   */
  public static boolean useNativeCaller = false;
  public static String dataSourceUrl = "";
  public static String cacheDir = "";

  public static String defaultSchema = "";

  public static String tableName = "";
  public static String catalogName = "";
  public static String clientId = "";
  public static String clientSecret = "";
  public static String tenantId = "";
  public static String resourceUrl = "";

  private static Set loadedDrivers = null;

  private File[] tempFiles = null;

  public static boolean parseQueryStringForPost = true;
  public static String platform = "Java";

  private String connectionString = null;

  private String databaseName = null;
  private MetaDataProvider metaDataProvider = null;
  private ConnectionContext connectionContext = null;
  /**
   * No shown code reassigns it, so execute copies this initial value into every context's
   * settings.
   */
  private String serverNumber = "INVALID_UNDEFINED_SNO";
  private int connectionTimeout = 0;

  private QueryProcessor queryProcessor = null;

  /**
   * The handlers and handlerArrays vectors are read by the same index: the position indexOfHandler
   * finds is the one getHandlerArray reads.
   */
  private static Hashtable registry = new Hashtable();
  private static Vector handlers = new Vector();
  private static Vector handlerArrays = new Vector();
  private static Vector sessionSlots = new Vector();

  public ConnectionManager(String connectionString, String databaseName) throws ProviderException {
    // A null connection string becomes empty, so ConnectionProperties and getConnectionString
    // never receive null.
    if (connectionString == null) {
      this.connectionString = "";
    }
    else {
      this.connectionString = connectionString;
    }
    this.databaseName = databaseName;
    ConnectionProperties props = new ConnectionProperties(this.connectionString);
    // The order matters: the context needs this instance, the metadata provider needs the context,
    // and the query processor needs the provider.
    this.connectionContext = new ConnectionContext(this);
    this.metaDataProvider = new MetaDataProvider(this.connectionContext);
    this.queryProcessor = new DefaultQueryProcessor(null, this.metaDataProvider);
    // Only a case-insensitive "true" enables the flag; a missing value or any other value sets it
    // back to false.
    useNativeCaller = "true".equalsIgnoreCase(StringUtils.coalesce(props.get("use_native_java_caller"), GlobalSettings.get("use_native_java_caller")));
    String platformProp = StringUtils.coalesce(props.get("platform"), GlobalSettings.get("platform"));
    if (platformProp != null) {
      // Setting the platform to google_app_engine turns on the native caller even when
      // use_native_java_caller says otherwise. With no platform value, the static platform keeps
      // its previous value.
      if (platformProp.equalsIgnoreCase("google_app_engine")) {
        useNativeCaller = true;
      }
      platform = platformProp;
    }
    // The value is written into a SecurityConfig and read back; apply(1) runs only when the
    // read-back value is not true, which includes the false default passed to isTrue.
    String useManagedSecurityAPI = StringUtils.coalesce(props.get("use_managed_security_api"), GlobalSettings.get("use_managed_security_api"));
    if (!StringUtils.isNullOrEmpty(useManagedSecurityAPI)) {
      SecurityConfig securityConfig = new SecurityConfig();
      securityConfig.config("UseManagedSecurityAPI=" + useManagedSecurityAPI);
      if (!StringUtils.isTrue(securityConfig.config("UseManagedSecurityAPI"), false)) {
        securityConfig.apply(1);
      }
    }
    // When the value is absent or empty, the static flag keeps its previous value; otherwise
    // parseBoolean decides, and true is the fallback passed to it.
    String parseQueryStringForPostStr = StringUtils.coalesce(props.get("parse_querystring_for_post_request"), GlobalSettings.get("parse_querystring_for_post_request"));
    if (!StringUtils.isNullOrEmpty(parseQueryStringForPostStr)) {
      parseQueryStringForPost = StringUtils.parseBoolean(parseQueryStringForPostStr, true);
    }
  }

  public QueryProcessor getQueryProcessor() {
    return this.queryProcessor;
  }

  public String getConnectionString() {
    return this.connectionString;
  }

  public MetaDataProvider getMetaDataProvider() {
    return this.metaDataProvider;
  }

  public ConnectionContext getConnectionContext() {
    return this.connectionContext;
  }

  /**
   * Request-specific data is added only when a request scope holds a request and action is not 8.
   * The proxy and SSL settings are copied every time.
   */
  public ResultFeed execute(ScriptNode node, final OutputStream os, OutputStream secondaryStream, ExecuteOptions options, int action) {
    final ScriptContext context = new ScriptContext(this, node, os, secondaryStream, options, action);
    RequestScope requestScope = CurrentRequest.get();
    if ((requestScope != null) && (requestScope.getRequest() != null) && (action != 8)) {
      addMetadata(context);
      String method = requestScope.getRequest().getMethod().toLowerCase();
      String methodHeader = requestScope.getRequest().getHeader("X-HTTP-Method");
      // A POST that carries X-HTTP-Method is recorded under that header's method, so POST with
      // "X-HTTP-Method: MERGE" stores "merge". Any other request stores its own method in
      // lowercase.
      if ((method.equalsIgnoreCase("post")) && (methodHeader != null)) {
        context.getData().set("data:httpmethod", methodHeader.toLowerCase());
      } else {
        context.getData().set("data:httpmethod", method.toLowerCase());
      }
      String userAgent = requestScope.getRequest().getHeader("User-Agent");
      if (userAgent != null) {
        context.getData().set("data:useragent", userAgent.toLowerCase());
      }
    }
    context.settings.databaseName = this.databaseName;
    // The connection string is parsed again on every call. Each proxy key is copied only when
    // present; an absent key leaves the context's own default in place.
    ConnectionProperties props = new ConnectionProperties(this.connectionString);
    String proxyServer = props.get("proxy_server");
    if (proxyServer != null) {
      context.settings.proxyServer = proxyServer;
    }
    String proxyPort = props.get("proxy_port");
    if (proxyPort != null) {
      context.settings.proxyPort = proxyPort;
    }
    String proxyUser = props.get("proxy_user");
    if (proxyUser != null) {
      context.settings.proxyUser = proxyUser;
    }
    String proxyPassword = props.get("proxy_password");
    if (proxyPassword != null) {
      context.settings.proxyPassword = proxyPassword;
    }
    String proxySSL = props.get("proxy_ssl");
    if (proxySSL != null) {
      context.settings.proxySsl = proxySSL;
    }
    String proxyAuthScheme = props.get("proxy_authscheme");
    if (proxyAuthScheme != null) {
      context.settings.proxyAuthScheme = proxyAuthScheme;
    }
    String proxyAuto = props.get("proxy_auto");
    if (proxyAuto != null) {
      context.settings.proxyAuto = proxyAuto;
    }
    String sslEnabledProtocols = props.get("ssl_enabled_protocols");
    if (sslEnabledProtocols != null) {
      // The raw protocol list is converted by parseProtocols before it is stored.
      context.settings.sslEnabledProtocols = ScriptUtils.parseProtocols(sslEnabledProtocols);
    }
    context.settings.connectionString = this.connectionString;
    context.settings.serverNumber = this.serverNumber;
    return new ContextResultFeed(context);
  }

  private static void addMetadata(ScriptContext context) {
    String relations = ScriptUtils.describeRelations(context.getNode());
    context.getItem("_meta").set("rss:link", new StringBuilder().append(ScriptUtils.getBaseUrl()).append("?@html").toString());
    context.settings.relations = relations;
  }

  /**
   * Clears _input, then sorts each map entry by value type. A String is added once. Each element
   * of a List is cast to String and added under name plus "#". InputStream and OutputStream values
   * are registered under "stream:" plus the name. Values of any other type are dropped. A null map
   * only clears _input and then prepares it.
   */
  public static void setInputParams(ScriptContext context, Map inputParams) throws ProviderException {
    Item inputMap = context.getItem("_input");
    inputMap.remove("*");
    if (inputParams != null) {
      Enumeration names = Collections.enumeration(inputParams.keySet());
      while (names.hasMoreElements()) {
        String name = (String)names.nextElement();
        Object arg = ParameterMaps.getValue(inputParams, name);
        // Only names that are not built-ins are passed through encodeName.
        if (ScriptUtils.findBuiltIn(name) == null) {
          name = StringUtils.encodeName(name);
        }
        if ((arg instanceof String)) {
          inputMap.add(name, (String)arg);
        } else if ((arg instanceof List)) {
          List alArg = (List)arg;
          for (int i = 0; i < alArg.size(); i++)
            inputMap.add(name + "#", (String)alArg.get(i));
        } else if ((arg instanceof InputStream)) {
          context.setInputStream(new StringBuilder().append("stream:").append(name).toString(), (InputStream)arg);
        } else if ((arg instanceof OutputStream)) {
          context.setOutputStream(new StringBuilder().append("stream:").append(name).toString(), (OutputStream)arg);
        }
      }
    }
    context.prepareInput();
    addMetadata(context);
  }

  /**
   * Because of the null check, a second call does not close the context again. The query processor
   * is kept.
   */
  public void releaseResources() {
    if (this.connectionContext != null) this.connectionContext.close();
    this.connectionContext = null;
    this.metaDataProvider = null;
  }

  @Override
  public void finalize() throws Throwable {
    releaseResources();
    super.finalize();
  }

  public static Hashtable getRegistry() {
    return registry;
  }

  /**
   * Matches on the exact runtime class, not on equals. The loop has no break, so with duplicate
   * classes the last index wins; with no match it returns -1.
   */
  public static int indexOfHandler(RecordSource handler) {
    int index = -1;
    for (int i = 0; i < handlers.size(); i++) {
      RecordSource handler2 = (RecordSource)handlers.get(i);
      if (handler.getClass() == handler2.getClass()) {
        index = i;
      }
    }
    return index;
  }

  /**
   * An index of -1 gives null, while a null entry at a valid index gives an empty array.
   */
  public static DataRecord[] getHandlerArray(int index) {
    DataRecord[] handlerArray = null;
    if (index != -1) {
      handlerArray = (DataRecord[])handlerArrays.get(index);
      if (handlerArray == null) {
        handlerArray = new DataRecord[0];
      }
    }
    return handlerArray;
  }

  /**
   * Vector.set only replaces a slot that already exists; an index at or past the current size
   * throws ArrayIndexOutOfBoundsException.
   */
  public static void setSessionSlot(DataRecord obj, int index) {
    sessionSlots.set(index, obj);
  }
}

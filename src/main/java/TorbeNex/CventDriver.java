/*
 * Registers a JDBC driver with DriverManager when the class loads, decides which URLs it owns,
 * opens connections and describes its connection properties to tools. connect strips the URL
 * prefix and the optional config: and novalidation: markers, and normalises the keys in the
 * caller's Properties. It then fills defaults from a PropertyDefinitionSet and copies any caller
 * values for the fixed known names. Settings parsed from the connection string are layered on top,
 * and the result goes to ConnectionRegistry to build the connection. getPropertyInfo either
 * returns a product's definitions directly or merges values parsed from the URL into a fixed,
 * ordered list of described properties. The public static runtimeKey is state shared by every
 * connect call and serves as the fallback for the rtk setting.
 */
package TorbeNex;

import cdata.jdbc.cvent.CventConnection;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implements java.sql.Driver so DriverManager can offer it URLs, and inherits checkPropertyName
 * from BaseDriver. The instance whose connect runs is the one attached to each connection it
 * opens, through the connection's handler.
 */
public class CventDriver extends BaseDriver implements Driver {
	/**
	 * Product names that may come before the driver prefix, forming URLs of the shape name:prefix.
	 * Every loop over this array starts at index 1, so the first entry is never tried as a URL
	 * prefix. The field holds the same array reference as ProductDefinitions.productNames, not a
	 * copy.
	 */
	private static final String[] urlPrefixes = ProductDefinitions.productNames;
	/**
	 * Process-wide fallback for the rtk setting. connect uses it only when the merged settings
	 * have no rtk or an empty one, so a key given in the URL or in the caller's Properties wins.
	 * Changing it affects only connect calls made afterwards; getPropertyInfo never reads it.
	 */
	public static String runtimeKey;

	static {
		// Runs once, during class initialisation, so loading the class is enough to make the
		// driver known to DriverManager without any explicit registration call.
		try {
			java.sql.DriverManager.registerDriver(new CventDriver());
		} catch (SQLException e) {
			// Wrapping the failure in ExceptionInInitializerError makes class initialisation fail.
			// Under standard JVM rules, later attempts to use the class then get
			// NoClassDefFoundError instead of a driver.
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/**
	 * Keeps no state of its own; every instance shares urlPrefixes and runtimeKey.
	 */
	public CventDriver() throws SQLException { }
	
	/**
	 * Accepts three URL forms, compared case-insensitively on a lower-cased copy: the long prefix,
	 * the short prefix, and either prefix preceded by a product name and a colon.
	 */
	@Override
	public boolean acceptsURL(String url) throws SQLException {
		// The system property is read on every call, not cached, so changing it takes effect at
		// the next lookup. Boolean.parseBoolean treats anything other than a case-insensitive
		// "true" as false, including a missing value, which falls back to "false".
		boolean useCDataPrefixOnly = Boolean.parseBoolean(StringUtils.getSystemProperty("cdata.jdbc.useCDataPrefixOnly", "false"));
		// A null or empty URL falls through to false, which tells DriverManager that this driver
		// does not own it.
		if (url != null && !url.isEmpty()) {
			String lowerURL = url.toLowerCase();
			// The long prefix is always accepted. The short prefix is accepted only while the
			// system property is false. For example, an upper-case URL using the short prefix is
			// lowered, matches, and is accepted unless the property is "true".
			if (lowerURL.startsWith("jdbc:cdata:cvent:") || (!useCDataPrefixOnly && lowerURL.startsWith("jdbc:cvent:"))) {
				return true;
			}
			// Product-name forms: each name is used as stored, followed by a colon and one of the
			// two prefixes, and compared against the lower-cased URL. The system property is not
			// consulted in this loop, so after a product name both prefix forms are accepted.
			for (int i = 1; i < urlPrefixes.length; i++) {
				if (lowerURL.startsWith(urlPrefixes[i] + ":" + "jdbc:cdata:cvent:") || lowerURL.startsWith(urlPrefixes[i] + ":" + "jdbc:cvent:")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds a fresh list on each call. connect uses it twice: to widen the set of names that pass
	 * validation, and to copy any of these names the caller supplied into the connection settings,
	 * with no default. Entries must be lower-case with no spaces or underscores, because incoming
	 * keys are normalised to that form before they are compared.
	 */
	private static ArrayList<String> knownPropertyNames() {
		ArrayList<String> knownPropertyNames = new ArrayList<String>();
		knownPropertyNames.add("allownormalizebitasbool");
		knownPropertyNames.add("allowreadonlycolumnsinupdate");
		knownPropertyNames.add("appendzerosuffixtodecimal");
		knownPropertyNames.add("booleanasbit");
		knownPropertyNames.add("booleancolumnsize");
		knownPropertyNames.add("cachecommandtimeout");
		knownPropertyNames.add("cachedbhaspoolingenabled");
		knownPropertyNames.add("cacheoptions");
		knownPropertyNames.add("cacheschema");
		knownPropertyNames.add("cachestatusconnection");
		knownPropertyNames.add("cachestatusprovider");
		knownPropertyNames.add("cachetransactionsize");
		knownPropertyNames.add("charset");
		knownPropertyNames.add("checkpromptmode");
		knownPropertyNames.add("class");
		knownPropertyNames.add("clientculture");
		knownPropertyNames.add("connecttimeout");
		knownPropertyNames.add("contentbidiformatstr");
		knownPropertyNames.add("convertdatetimetogmt");
		knownPropertyNames.add("culture");
		knownPropertyNames.add("customizeddefaultcatalogname");
		knownPropertyNames.add("customizeddefaultschemaname");
		knownPropertyNames.add("customizedlog");
		knownPropertyNames.add("database");
		knownPropertyNames.add("datestringformat");
		knownPropertyNames.add("datetimestringformat");
		knownPropertyNames.add("dbtable");
		knownPropertyNames.add("decimalroundingmode");
		knownPropertyNames.add("defaultbinarysize");
		knownPropertyNames.add("defaultcolumnsize");
		knownPropertyNames.add("defaultdecimalprecision");
		knownPropertyNames.add("defaultdecimalscale");
		knownPropertyNames.add("defaultlongvarcharcolumnsize");
		knownPropertyNames.add("defaulttimestampscale");
		knownPropertyNames.add("disabletelemetry");
		knownPropertyNames.add("driver");
		knownPropertyNames.add("driverconfigonly");
		knownPropertyNames.add("emptydatevalue");
		knownPropertyNames.add("enabledscripttypes");
		knownPropertyNames.add("enableexecspschemaonlyquery");
		knownPropertyNames.add("enableloosecriteriaevaluation");
		knownPropertyNames.add("enablemultipesyncs");
		knownPropertyNames.add("enablepowerbicriteriamodifier");
		knownPropertyNames.add("encalgo");
		knownPropertyNames.add("enciv");
		knownPropertyNames.add("enckey");
		knownPropertyNames.add("enckeylen");
		knownPropertyNames.add("excludeembeddedschemas");
		knownPropertyNames.add("executestoredprocforschema");
		knownPropertyNames.add("fetchsize");
		knownPropertyNames.add("hideconnectionstringinlog");
		knownPropertyNames.add("hidecustomerdatainexceptions");
		knownPropertyNames.add("hideproperties");
		knownPropertyNames.add("httpversion");
		knownPropertyNames.add("identifierquotestring");
		knownPropertyNames.add("ignoretypeerrors");
		knownPropertyNames.add("ignoretypes");
		knownPropertyNames.add("includespresultcolumns");
		knownPropertyNames.add("includesynonyms");
		knownPropertyNames.add("invariantdecimalstring");
		knownPropertyNames.add("jar");
		knownPropertyNames.add("javatruststorepassword");
		knownPropertyNames.add("javatruststorepath");
		knownPropertyNames.add("javatruststoreprovider");
		knownPropertyNames.add("javatruststoretype");
		knownPropertyNames.add("jdbcdriverclassname");
		knownPropertyNames.add("jdbcurl");
		knownPropertyNames.add("logprefix");
		knownPropertyNames.add("maxbinarysize");
		knownPropertyNames.add("maxkeycolumnsize");
		knownPropertyNames.add("maxprecision");
		knownPropertyNames.add("maxthreads");
		knownPropertyNames.add("metadatabidiformatstr");
		knownPropertyNames.add("metadatasources");
		knownPropertyNames.add("minimumdatetime");
		knownPropertyNames.add("oauthencryptkey");
		knownPropertyNames.add("oauthgranttype");
		knownPropertyNames.add("oauthrefreshcontext");
		knownPropertyNames.add("odadriverclass");
		knownPropertyNames.add("odajndiname");
		knownPropertyNames.add("odapassword");
		knownPropertyNames.add("odapropertyconfigid");
		knownPropertyNames.add("odaurl");
		knownPropertyNames.add("odauser");
		knownPropertyNames.add("oemkey");
		knownPropertyNames.add("password");
		knownPropertyNames.add("platformsslvalidatormode");
		knownPropertyNames.add("pli");
		knownPropertyNames.add("preferreddateformats");
		knownPropertyNames.add("preferredtimeformats");
		knownPropertyNames.add("preloaddatalocation");
		knownPropertyNames.add("prompt");
		knownPropertyNames.add("providerpermissions");
		knownPropertyNames.add("pwd");
		knownPropertyNames.add("query");
		knownPropertyNames.add("querycache");
		knownPropertyNames.add("queryenginemode");
		knownPropertyNames.add("refreshmetadataonschemadiscovery");
		knownPropertyNames.add("remarksreporting");
		knownPropertyNames.add("replaceinvaliddateswithnull");
		knownPropertyNames.add("replaceinvalidvalueswithnull");
		knownPropertyNames.add("replicateignoredeletederrors");
		knownPropertyNames.add("replicateinterval");
		knownPropertyNames.add("replicatestartdate");
		knownPropertyNames.add("reportmetadataexceptions");
		knownPropertyNames.add("returncatalog");
		knownPropertyNames.add("returnschema");
		knownPropertyNames.add("returnviewsastables");
		knownPropertyNames.add("rowsetbuffer");
		knownPropertyNames.add("schemacacheduration");
		knownPropertyNames.add("selectmethod");
		// Keeps its dot, since normalisation removes only spaces and underscores; a caller key
		// "Serialization.Format" normalises to exactly this entry.
		knownPropertyNames.add("serialization.format");
		knownPropertyNames.add("setbigstringtryclob");
		knownPropertyNames.add("sqldbmsname");
		knownPropertyNames.add("sslcert");
		knownPropertyNames.add("supportaccesslinkedmode");
		knownPropertyNames.add("supportenhancedsql");
		knownPropertyNames.add("supportnativedatatype");
		knownPropertyNames.add("supportscatalogsintabledefinitions");
		knownPropertyNames.add("supportsschemasintabledefinitions");
		knownPropertyNames.add("testpooledconnection");
		knownPropertyNames.add("throwskeynotfound");
		knownPropertyNames.add("timestringformat");
		knownPropertyNames.add("tokenstorecontext");
		knownPropertyNames.add("transactionasbatch");
		knownPropertyNames.add("uid");
		knownPropertyNames.add("url");
		knownPropertyNames.add("usecacheinaccesslinkedmode");
		knownPropertyNames.add("usecolumnlabelascolumnname");
		knownPropertyNames.add("useinternalsecurityapi");
		knownPropertyNames.add("useplatformsslvalidator");
		knownPropertyNames.add("user");
		knownPropertyNames.add("useragent");
		knownPropertyNames.add("userid");
		knownPropertyNames.add("username");
		knownPropertyNames.add("userviewsschemaname");
		knownPropertyNames.add("validatestoredprocedureparameters");
		knownPropertyNames.add("webservertimeout");
		return knownPropertyNames;
	}

	/**
	 * Returns null for a URL this driver does not accept, as the Driver contract requires, so
	 * DriverManager moves on to the next registered driver.
	 */
	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// Turned off by a novalidation: marker at the start of the connection string. While it is
		// on, each normalised key that does not begin with _persist_, whether from the caller or
		// from the URL, is passed to checkPropertyName together with the set built below.
		boolean validatePropertyNames = true;
		// Names allowed through validation: these fixed names plus every entry of
		// knownPropertyNames. All are lower-case with no spaces or underscores, which matches the
		// normalised form of incoming keys. The set is rebuilt on every call.
		HashSet<String> standardPropertyNames = new HashSet<String>();
		standardPropertyNames.add("autocache");
		standardPropertyNames.add("batchsize");
		standardPropertyNames.add("browsableschemas");
		standardPropertyNames.add("cacheconnection");
		standardPropertyNames.add("cachedriver");
		standardPropertyNames.add("cachelocation");
		standardPropertyNames.add("cachemetadata");
		standardPropertyNames.add("cachetolerance");
		standardPropertyNames.add("connectionlifetime");
		standardPropertyNames.add("connectonopen");
		standardPropertyNames.add("firewallautodetect");
		standardPropertyNames.add("firewallpassword");
		standardPropertyNames.add("firewallport");
		standardPropertyNames.add("firewallserver");
		standardPropertyNames.add("firewalltype");
		standardPropertyNames.add("firewalluser");
		standardPropertyNames.add("initiateoauth");
		standardPropertyNames.add("location");
		standardPropertyNames.add("logfile");
		standardPropertyNames.add("logmodules");
		standardPropertyNames.add("maxlogfilecount");
		standardPropertyNames.add("maxlogfilesize");
		standardPropertyNames.add("maxrows");
		standardPropertyNames.add("oauthaccesstoken");
		standardPropertyNames.add("oauthclientid");
		standardPropertyNames.add("oauthclientsecret");
		standardPropertyNames.add("oauthexpiresin");
		standardPropertyNames.add("oauthrefreshtoken");
		standardPropertyNames.add("oauthsettingslocation");
		standardPropertyNames.add("oauthtokentimestamp");
		standardPropertyNames.add("oauthverifier");
		standardPropertyNames.add("offline");
		standardPropertyNames.add("other");
		standardPropertyNames.add("poolidletimeout");
		standardPropertyNames.add("poolmaxsize");
		standardPropertyNames.add("poolminsize");
		standardPropertyNames.add("poolwaittime");
		standardPropertyNames.add("proxyauthscheme");
		standardPropertyNames.add("proxyautodetect");
		standardPropertyNames.add("proxyexceptions");
		standardPropertyNames.add("proxypassword");
		standardPropertyNames.add("proxyport");
		standardPropertyNames.add("proxyserver");
		standardPropertyNames.add("proxyssltype");
		standardPropertyNames.add("proxyuser");
		standardPropertyNames.add("pseudocolumns");
		standardPropertyNames.add("readonly");
		standardPropertyNames.add("rtk");
		standardPropertyNames.add("scope");
		standardPropertyNames.add("sslservercert");
		standardPropertyNames.add("tables");
		standardPropertyNames.add("timeout");
		standardPropertyNames.add("useconnectionpooling");
		standardPropertyNames.add("usedisplaynames");
		standardPropertyNames.add("userdefinedviews");
		standardPropertyNames.add("verbosity");
		standardPropertyNames.add("views");
		// Kept in a local because it is used again after the definitions loop, to copy caller
		// values for these names.
		ArrayList<String> knownPropertyNames = knownPropertyNames();
		for (String name : knownPropertyNames) {
			standardPropertyNames.add(name);
		}
		
		// Stays null unless a product-name prefix matched. A null set later means the generic jdbc
		// definitions are used instead, and caller keys are not copied wholesale into the
		// settings.
		PropertyDefinitionSet pds = null;
		
		// Holds the part of the URL after all prefixes and markers. It stays empty for a bare
		// prefix with nothing after it.
		String connString = "";
		
		
		// Set only by the config: form. It is later turned into driverconfigonly=true in the
		// settings.
		boolean configOnly = false;
		// Tested before the plain long prefix, which would also match and would leave config:
		// inside the connection string. Only the long prefix has a config: form. The substring is
		// taken from the original url, so the connection string keeps its case even though the
		// prefix match ignores case.
		if (url.toLowerCase().startsWith("jdbc:cdata:cvent:config:")){
			connString = url.substring("jdbc:cdata:cvent:config:".length());
			configOnly = true;
		}
		else if (url.toLowerCase().startsWith("jdbc:cdata:cvent:") && url.length() > "jdbc:cdata:cvent:".length()) {
			connString = url.substring("jdbc:cdata:cvent:".length());
		} else if (url.toLowerCase().startsWith("jdbc:cvent:") && url.length() > "jdbc:cvent:".length()) {
			connString = url.substring("jdbc:cvent:".length());
		} else {
			// Product-name form: the matching name selects the PropertyDefinitionSet used for
			// defaults, and the loop stops at the first name that matches.
			String urlString = url.toLowerCase();
			for (int i = 1; i < urlPrefixes.length; i++) {
				String prefixCData = urlPrefixes[i] + ":" + "jdbc:cdata:cvent:";
				String prefixCVent = urlPrefixes[i] + ":" +"jdbc:cvent:";
				if (urlString.startsWith(prefixCVent)) {
					connString = url.substring(prefixCVent.length());
					pds = ProductDefinitions.getDefinitions(urlPrefixes[i]);
					break;
				} 
				else if (urlString.startsWith(prefixCData)) {
					connString = url.substring(prefixCData.length());
					pds = ProductDefinitions.getDefinitions(urlPrefixes[i]);
					break;
				}
			}
		}
		
		// This check is case-sensitive and runs after prefix removal, so the marker may follow
		// config:. For example, config:novalidation:a=1 leaves a=1, with configOnly true and
		// validation off.
		if (connString.startsWith("novalidation:")) {
			validatePropertyNames = false;
			connString = connString.substring("novalidation:".length());
		}
		
		// configProps holds the caller's Properties under normalised keys and is later attached to
		// the handler. csProperties becomes the effective settings. foreignProps collects every
		// normalised key from both sources, whether a definition exists for it or not.
		Properties configProps = new Properties();
		Hashtable<String, Object> csProperties = new Hashtable<String, Object>();
		Hashtable<String, Object> foreignProps = new Hashtable<String, Object>();
		// The caller's Properties are processed only when the registry has no entry for this
		// connection string. When it has one, all three tables start empty and receive no
		// defaults, so only the URL settings parsed below are used.
		if (ConnectionRegistry.getInstance().find(connString) == null) {
			for (Iterator<?> iterator = info.keySet().iterator(); iterator.hasNext(); ) {
				// Keys are cast to String. A non-String key throws ClassCastException here,
				// outside the try block below, so it reaches the caller unconverted.
				String key = (String) iterator.next();
				// Normalisation step one removes spaces and lower-cases the key, e.g. "Proxy
				// Server" becomes proxyserver.
				String lowerCaseProperty = key.replace(" ", "").toLowerCase();
				// Keys that begin with _persist_ keep their underscores and skip validation. All
				// other keys also lose underscores, e.g. "Proxy_Port" becomes proxyport.
				if (!lowerCaseProperty.startsWith("_persist_")) {
					lowerCaseProperty = lowerCaseProperty.replace("_", "");
					if (validatePropertyNames) {
						checkPropertyName(standardPropertyNames, lowerCaseProperty.toLowerCase());
					}
				}
				// Values are stored under the normalised key. Two caller keys that normalise
				// alike, such as "ProxyPort" and "proxy_port", leave the value of whichever one
				// the iteration reaches last.
				configProps.put(lowerCaseProperty, info.get(key));
				foreignProps.put(lowerCaseProperty, info.get(key));
			
				// Only with a product-specific set is every caller key copied straight into the
				// settings. An InputStream value stays an object; any other value becomes its
				// string form.
				if (pds != null) {
					putValue(csProperties, lowerCaseProperty, configProps.get(lowerCaseProperty));
				}
			}
			// exactMatch records whether the set came from a product prefix. With the fallback
			// jdbc set, only generic rows are applied.
			boolean exactMatch = true;
			if (pds == null) {
				pds = ProductDefinitions.getDefinitions("jdbc");
				exactMatch = false;
			}
			// Without any definition set the connection cannot be configured, so the call fails
			// before parsing the URL settings.
			if (pds == null) {
				throw new SQLException("No property definitions found for product: jdbc");
			} else {
				// Each row supplies a name in field 0 and a default in field 3. copyProperty
				// stores the caller's value under the lower-cased name, or the default if the
				// caller gave none. As a result, each applied definition ends up with a value
				// unless its default is null.
				while (pds.next()) {
					// without a product-specific set only the generic definitions apply
					if (exactMatch | pds.isGeneric()) {
						copyProperty(csProperties, pds.getField(0), configProps, pds.getField(0).toLowerCase(), pds.getField(3));
					}
				}
				
			}
			
			// Known names get no default, so they enter the settings only if the caller supplied
			// them. Because this runs after the definitions, a caller value here replaces anything
			// stored earlier under the same key.
			for(String s : knownPropertyNames) {
				copyProperty(csProperties, s, configProps, s.toLowerCase(), null);
			}
		}
		
		// Runs on every call, including when the registry already knew the connection string. Any
		// exception from here on, whether from parsing, the registry or connection construction,
		// is turned into an SQLException by toSQLException.
		try {
			// The resolved value is both the input to PropertyFileReader.parse and the location
			// handed to createConnectionConfig.
			String location = ConnectionHelper.resolveConnectionString(connString);
			Hashtable<?, ?> settings = PropertyFileReader.parse(location);
			Enumeration<?> keys = settings.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				String val = (String) settings.get(key);
				// Values are cast to String and trimmed, so surrounding spaces in the connection
				// string never reach the settings.
				val = val.trim();
				// Uses the same key normalisation and validation rule as for the caller's
				// Properties, so a name is accepted the same way from either source.
				String k = key.replace(" ", "").toLowerCase();
				if (!k.startsWith("_persist_")) {
					k = k.replace("_", "");
					if (validatePropertyNames) {
						checkPropertyName(standardPropertyNames, k.toLowerCase());
					}
				}
				// URL settings are written after the caller's values and the defaults, so they win
				// on a clash. For example, timeout=30 in the Properties and timeout=90 in the URL
				// gives 90.
				csProperties.put(k, val);
				foreignProps.put(k, val);
			}
			
			// Fallback only: the static runtimeKey is used when the merged settings have no rtk,
			// or an rtk whose string form is empty.
			if (runtimeKey != null && (csProperties.get("rtk") == null || csProperties.get("rtk").toString().isEmpty())) {
				csProperties.put("rtk", runtimeKey);
			}
			// Added after the URL settings, so the config: form overrides any driverconfigonly
			// value the caller or the URL set.
			if (configOnly) {
				csProperties.put("DriverConfigOnly".toLowerCase(), "true");
			}
			
			// The registry builds the configuration from a fixed label, the resolved location, the
			// effective settings and the table of every normalised key.
			ConnectionConfig cs = ConnectionRegistry.getInstance().createConnectionConfig("JDBC Driver", location, csProperties, foreignProps);
			
			// The connection is built from that configuration. Its handler is then bound to this
			// driver instance, the normalised caller Properties and the original URL before the
			// connection is returned.
			CventConnection connection = new CventConnection(cs);
			
			ConnectionHandler h = ConnectionHelper.getHandler(connection);
			h.attachDriver(this, configProps);
			h.setUrl(url);
			return connection;
		} catch (Exception e) {
			throw ConnectionHelper.toSQLException(e);
		}
	}

	/**
	 * Reported to DriverManager and tools together with getMinorVersion.
	 */
	@Override
	public int getMajorVersion() {
		return 26;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}
	

	/**
	 * A null info is replaced with an empty Properties so the default lookups below cannot fail.
	 * Prefix handling follows connect without the config: and novalidation: branches. A
	 * product-name prefix short-circuits to that product's definitions and ignores both info and
	 * any URL settings.
	 */
	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		if (info == null) info = new Properties();
		
		String connString = "";
		// As in connect, at least one character must follow the prefix. Otherwise connString stays
		// empty and parsing, if it happens, starts from an empty string.
		if (url.toLowerCase().startsWith("jdbc:cdata:cvent:") && url.length() > "jdbc:cdata:cvent:".length()) {
			connString = url.substring("jdbc:cdata:cvent:".length());
		} else if (url.toLowerCase().startsWith("jdbc:cvent:") && url.length() > "jdbc:cvent:".length()) {
			connString = url.substring("jdbc:cvent:".length());
		} else {
			// Tests each product name with both prefix forms, as acceptsURL does.
			String urlString = url.toLowerCase();
			for (int i = 1; i < urlPrefixes.length; i++) {
				String prefixCVent = urlPrefixes[i] + ":" +"jdbc:cvent:";
				String prefixCData = urlPrefixes[i] + ":" + "jdbc:cdata:cvent:";
				if (urlString.startsWith(prefixCVent) || urlString.startsWith(prefixCData)) {
					// Returns the product's definition rows unchanged; the described list below is
					// never built for this form.
					return buildPropertyInfos(ProductDefinitions.getDefinitions(urlPrefixes[i]));
				}
			}
		}
		
		// Starts empty, so a URL whose settings are not parsed still produces the full described
		// list from info and the defaults.
		Hashtable<?, ?> userSuppliedValues = new Hashtable<String, String>();
		// This prefix test is case-sensitive, unlike the lower-cased tests above, so only a URL
		// written with a lower-case prefix has its settings parsed.
		if (url != null && (url.startsWith("jdbc:cvent:") || url.startsWith("jdbc:cdata:cvent:"))) {
			try {
				userSuppliedValues = PropertyFileReader.parse(
					ConnectionHelper.resolveConnectionString(connString)
				);
			} catch (Exception e) {
				// A parse or resolution failure surfaces as an SQLException from toSQLException
				// instead of an empty description.
				throw ConnectionHelper.toSQLException(e);
			}
		}
		
		// Holds the URL values under normalised names. Only keys that match one of the described
		// properties below are used; every other parsed key is dropped from the result.
		Hashtable<String, ProviderProperty> properties = new Hashtable<String, ProviderProperty>();
		for (Enumeration<?> e = userSuppliedValues.keys(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			String value = (String) userSuppliedValues.get(key);
			// Values are trimmed. Unlike connect, underscores are not removed from keys, so
			// "Proxy_Server" would not match proxyserver.
			value = value.trim();
			// Keys lose their spaces and are lower-cased, as the lookups below are.
			properties.put(key.replace(" ", "").toLowerCase(), new ProviderProperty(key, value, false, null, null));
		}
		
		// Ordered list of described properties; the returned array keeps this insertion order.
		List<ProviderProperty> headerProps = new ArrayList<ProviderProperty>();
		
		// Scratch variables reused by every block below. Each block sets all of them before using
		// them, so no value carries over from one block to the next.
		String name = "";
		String defaultValue = "";
		String description = "";
		String[] choices = null;
		boolean required = false;
		String key = "";
		// Each block follows one pattern. If the URL supplied this key, that entry is reused: it
		// keeps its parsed value, and its name, description, required flag and choices are
		// replaced. Otherwise a new entry takes its value from info under the lower-case key, or
		// from the literal default.
		name = "InitiateOAuth";
		// The info lookup uses the exact lower-case key, since Properties is case-sensitive. A
		// caller entry named "InitiateOAuth" is not seen here, and OFF is reported.
		defaultValue = info.getProperty("initiateoauth", "OFF").toString();
		description = "Specifies the process for obtaining or refreshing the OAuth access token, which maintains user access while an authenticated, authorized user is working.";
		// Splitting gives three entries, which are kept. A split that yields a single element
		// becomes null, meaning no fixed list of choices is reported.
		choices = "OFF,REFRESH,GETANDREFRESH".split(",");
		required = false;
		key = name.toLowerCase();
		ProviderProperty p;
		// The reused entry's name is overwritten, so a URL key written as "initiate oauth" is
		// reported under the canonical name InitiateOAuth.
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		} else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		// Added whichever branch ran, so each block contributes exactly one entry to the list.
		headerProps.add(p);
		
		name = "OAuthClientId";
		defaultValue = info.getProperty("oauthclientid", "").toString();
		description = "Specifies the client ID (also known as the consumer key) assigned to your custom OAuth application. This ID is required to identify the application to the OAuth authorization server during authentication.";
		// Splitting the empty string yields one empty element, so choices ends up null for this
		// and every other free-text property.
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "OAuthClientSecret";
		defaultValue = info.getProperty("oauthclientsecret", "").toString();
		description = "Specifies the client secret assigned to your custom OAuth application. This confidential value is used to authenticate the application to the OAuth authorization server. (Custom OAuth applications only.).";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// Reported as required in the description, but nothing in this method checks whether a
		// value is present.
		name = "OAuthAccessToken";
		defaultValue = info.getProperty("oauthaccesstoken", "").toString();
		description = "Specifies the OAuth access token used to authenticate requests to the data source. This token is issued by the authorization server after a successful OAuth exchange.";
		choices = "".split(",");
		required = true;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "OAuthSettingsLocation";
		// The default path is returned as written, with its environment-variable placeholder
		// unexpanded; no expansion happens in this method.
		defaultValue = info.getProperty("oauthsettingslocation", "%APPDATA%\\CData\\Cvent Data Provider\\OAuthSettings.txt").toString();
		description = "Specifies the location of the settings file where OAuth values are saved.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Scope";
		defaultValue = info.getProperty("scope", "").toString();
		description = "Specifies the scope of the authenticating user's access to the application, to ensure they get appropriate access to data.  If a custom OAuth application is needed, this is generally specified at the time the application is created.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// Like every other block, this one describes the property only; it does not check how the
		// property relates to OAuthSettingsLocation.
		name = "OAuthVerifier";
		defaultValue = info.getProperty("oauthverifier", "").toString();
		description = "Specifies a verifier code returned from the OAuthAuthorizationURL . Used when authenticating to OAuth on a headless server, where a browser can't be launched. Requires both OAuthSettingsLocation and OAuthVerifier to be set.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "OAuthRefreshToken";
		defaultValue = info.getProperty("oauthrefreshtoken", "").toString();
		description = "Specifies the OAuth refresh token used to request a new access token after the original has expired.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "OAuthExpiresIn";
		defaultValue = info.getProperty("oauthexpiresin", "").toString();
		description = "Specifies the duration in seconds, of an OAuth Access Token's lifetime. The token can be reissued to keep access alive as long as the user keeps working.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "OAuthTokenTimestamp";
		defaultValue = info.getProperty("oauthtokentimestamp", "").toString();
		description = "Displays a Unix epoch timestamp in milliseconds that shows how long ago the current access token was created.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "SSLServerCert";
		defaultValue = info.getProperty("sslservercert", "").toString();
		description = "Specifies the certificate to be accepted from the server when connecting using TLS/SSL.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "FirewallAutoDetect";
		// Defaults are strings even for flags and numbers, e.g. "False" here and "0" for
		// FirewallPort. This method passes them through without parsing them.
		defaultValue = info.getProperty("firewallautodetect", "False").toString();
		description = "TBD.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "FirewallType";
		defaultValue = info.getProperty("firewalltype", "NONE").toString();
		description = "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.";
		// Four fixed choices are returned, and the default NONE is one of them.
		choices = "NONE,TUNNEL,SOCKS4,SOCKS5".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "FirewallServer";
		defaultValue = info.getProperty("firewallserver", "").toString();
		description = "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "FirewallPort";
		defaultValue = info.getProperty("firewallport", "0").toString();
		description = "Specifies the TCP port to be used for a proxy-based firewall.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "FirewallUser";
		defaultValue = info.getProperty("firewalluser", "").toString();
		description = "Identifies the user ID of the account authenticating to a proxy-based firewall.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "FirewallPassword";
		defaultValue = info.getProperty("firewallpassword", "").toString();
		description = "Specifies the password of the user account authenticating to a proxy-based firewall.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyAutoDetect";
		defaultValue = info.getProperty("proxyautodetect", "False").toString();
		description = "Specifies whether the provider checks your system proxy settings for existing proxy server configurations, rather than using a manually specified proxy server.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyServer";
		defaultValue = info.getProperty("proxyserver", "").toString();
		description = "Identifies the hostname or IP address of the proxy server through which you want to route HTTP traffic.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyPort";
		// A value from the URL takes precedence, then a lower-case proxyport in info, and only
		// then the literal 80.
		defaultValue = info.getProperty("proxyport", "80").toString();
		description = "Identifies the TCP port on your specified proxy server that has been reserved for routing HTTP traffic to and from the client.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyAuthScheme";
		defaultValue = info.getProperty("proxyauthscheme", "BASIC").toString();
		description = "Specifies the authentication method the provider uses when authenticating to the proxy server specified in the ProxyServer connection property.";
		// Five fixed choices; the default BASIC is the first of them.
		choices = "BASIC,DIGEST,NONE,NEGOTIATE,NTLM".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyUser";
		defaultValue = info.getProperty("proxyuser", "").toString();
		description = "Provides the username of a user account registered with the proxy server specified in the ProxyServer connection property.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyPassword";
		defaultValue = info.getProperty("proxypassword", "").toString();
		description = "Specifies the password of the user specified in the ProxyUser connection property.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxySSLType";
		defaultValue = info.getProperty("proxyssltype", "AUTO").toString();
		description = "Specifies the SSL type to use when connecting to the proxy server specified in the ProxyServer connection property.";
		// Four fixed choices; the default AUTO is the first of them.
		choices = "AUTO,ALWAYS,NEVER,TUNNEL".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ProxyExceptions";
		defaultValue = info.getProperty("proxyexceptions", "").toString();
		description = "Specifies a semicolon-separated list of destination hostnames or IPs that are exempt from connecting through the proxy server set in the ProxyServer connection property.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Logfile";
		defaultValue = info.getProperty("logfile", "").toString();
		description = "Specifies the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Verbosity";
		defaultValue = info.getProperty("verbosity", "1").toString();
		// The range stated in the description is not enforced; any value from the URL or info is
		// reported unchanged.
		description = "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "LogModules";
		defaultValue = info.getProperty("logmodules", "").toString();
		description = "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "MaxLogFileSize";
		// The default is the text 100MB, passed through unparsed, while the description speaks of
		// bytes.
		defaultValue = info.getProperty("maxlogfilesize", "100MB").toString();
		description = "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "MaxLogFileCount";
		defaultValue = info.getProperty("maxlogfilecount", "-1").toString();
		description = "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Location";
		// The default uses the same unexpanded placeholder as OAuthSettingsLocation and
		// CacheLocation.
		defaultValue = info.getProperty("location", "%APPDATA%\\CData\\Cvent Data Provider\\Schema").toString();
		description = "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "BrowsableSchemas";
		defaultValue = info.getProperty("browsableschemas", "").toString();
		description = "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Tables";
		defaultValue = info.getProperty("tables", "").toString();
		description = "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Views";
		defaultValue = info.getProperty("views", "").toString();
		description = "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// The last of the caching group's blocks, down to CacheMetadata, follows the same
		// reuse-or-create pattern with string defaults.
		name = "AutoCache";
		defaultValue = info.getProperty("autocache", "False").toString();
		description = "Specifies whether the content of tables targeted by SELECT queries is automatically cached to the specified cache database.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "CacheDriver";
		defaultValue = info.getProperty("cachedriver", "").toString();
		description = "The driver class of a JDBC driver. The specified driver is used to connect to the target database for all caching operations.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "CacheConnection";
		defaultValue = info.getProperty("cacheconnection", "").toString();
		description = "Specifies the connection string for the specified cache database.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "CacheLocation";
		defaultValue = info.getProperty("cachelocation", "%APPDATA%\\CData\\Cvent Data Provider").toString();
		description = "Specifies the path to the cache when caching to a file.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "CacheTolerance";
		// Default of 600, which the description gives in seconds.
		defaultValue = info.getProperty("cachetolerance", "600").toString();
		description = "Notes the tolerance, in seconds, for stale data in the specified cache database. Requires AutoCache to be set to True.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Offline";
		defaultValue = info.getProperty("offline", "False").toString();
		description = "Gets the data from the specified cache database instead of live Cvent data.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "CacheMetadata";
		defaultValue = info.getProperty("cachemetadata", "False").toString();
		description = "Determines whether the provider caches table metadata to a file-based cache database.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "BatchSize";
		defaultValue = info.getProperty("batchsize", "0").toString();
		description = "Specifies the maximum number of rows included in each batch submitted during batch operations.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// The mixed-case display name lower-cases to connectionlifetime, which is the key looked
		// up in both the URL values and info.
		name = "ConnectionLifeTime";
		defaultValue = info.getProperty("connectionlifetime", "0").toString();
		description = "Specifies the maximum lifetime of a connection in seconds. When the specified time elapses, the provider closes the connection.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "ConnectOnOpen";
		defaultValue = info.getProperty("connectonopen", "False").toString();
		description = "Specifies whether the provider establishes a connection to Cvent immediately upon opening the connection. Set ConnectOnOpen to True if immediate connectivity verification is necessary.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "MaxRows";
		defaultValue = info.getProperty("maxrows", "-1").toString();
		description = "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Other";
		defaultValue = info.getProperty("other", "").toString();
		description = "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "PoolIdleTimeout";
		defaultValue = info.getProperty("poolidletimeout", "60").toString();
		description = "Specifies the maximum idle time, in seconds, that a connection can remain in the pool before being closed.  Requires UseConnectionPooling=True.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "PoolMaxSize";
		defaultValue = info.getProperty("poolmaxsize", "100").toString();
		description = "Specifies the maximum number of connections allowed in the connection pool.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "PoolMinSize";
		defaultValue = info.getProperty("poolminsize", "1").toString();
		description = "Specifies the minimum number of connections to be maintained in the connection pool at all times.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "PoolWaitTime";
		defaultValue = info.getProperty("poolwaittime", "60").toString();
		description = "Specifies the maximum number of seconds a connection request waits for an available connection in the pool. If the wait exceeds this time, an error is returned.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "PseudoColumns";
		defaultValue = info.getProperty("pseudocolumns", "").toString();
		description = "Specifies the pseudocolumns to expose as table columns, expressed as a string in the format 'TableName=ColumnName;TableName=ColumnName'.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Readonly";
		defaultValue = info.getProperty("readonly", "false").toString();
		description = "Toggles read-only access to Cvent from the provider.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// The value reported here comes only from the URL or info; the static runtimeKey that
		// connect falls back on is not consulted.
		name = "RTK";
		defaultValue = info.getProperty("rtk", "").toString();
		description = "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "Timeout";
		defaultValue = info.getProperty("timeout", "60").toString();
		description = "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		name = "UseConnectionPooling";
		defaultValue = info.getProperty("useconnectionpooling", "False").toString();
		description = "Enables the connection pooling feature, which allows the provider to reuse existing connections instead of creating new ones for each request.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// The second property marked required. Its default is the lower-case string "true", unlike
		// the "False" defaults of the other flags.
		name = "UseDisplayNames";
		defaultValue = info.getProperty("usedisplaynames", "true").toString();
		description = "Whether to use display names for naming custom columns within the data model instead of API code field names.";
		choices = "".split(",");
		required = true;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// The final block; after it the list holds 57 entries, in the order the blocks ran.
		name = "UserDefinedViews";
		defaultValue = info.getProperty("userdefinedviews", "").toString();
		description = "Specifies a filepath to a JSON configuration file that defines custom views. The provider automatically detects and uses the views specified in this file.";
		choices = "".split(",");
		required = false;
		key = name.toLowerCase();
		
		if (properties.containsKey(key)) {
			p = properties.get(key);
			p.description = description;
			p.name = name;
			p.required = required;
			p.choices = choices.length == 1 ? null : choices;
		}
		
		else 
			p = new ProviderProperty(name, defaultValue, required, description, choices.length == 1 ? null : choices);
		headerProps.add(p);
		
		// Converts each entry to a DriverPropertyInfo, keeping list order.
		List<DriverPropertyInfo> propList = new ArrayList<DriverPropertyInfo>();
		for (int i = 0; i < headerProps.size(); i++) {
			ProviderProperty pp = headerProps.get(i);
			String pn = pp.name;
			// A property named user or password, in any letter case, gets a trailing space
			// appended to the name it is reported under.
			if (pn.equalsIgnoreCase("user"))
				pn = pn + " ";
			else if (pn.equalsIgnoreCase("password")) {
				pn = pn + " ";
			}
			propList.add(
			        createPropertyInfo(
			          pn, pp.value, pp.required, pp.description, 
			          pp.choices));
		}
		// An empty typed array is passed, so toArray allocates a result of the right size.
		return propList.toArray(new DriverPropertyInfo[0]);
	}

	/**
	 * Reads definition rows until next() returns false. Field 0 is the name, 3 the value, 4 the
	 * comma-separated choices, 5 the description and 6 the required flag, which counts only when
	 * it equals "true" ignoring case.
	 */
	private DriverPropertyInfo[] buildPropertyInfos(PropertyDefinitionSet pds) {
		List<DriverPropertyInfo> infos = new ArrayList<DriverPropertyInfo>();
		while (pds.next()) {
			String choices = pds.getField(4);
			// Choices are split only when the text contains a comma. For example, "A,B" gives two
			// choices, while "A" or an empty string gives null.
			infos.add(createPropertyInfo(pds.getField(0), pds.getField(3), pds.getField(6).equalsIgnoreCase("true"), pds.getField(5), choices.indexOf(",") > -1 ? choices.split(",") : null));
		}
	
		return infos.toArray(new DriverPropertyInfo[infos.size()]);
	}

	/**
	 * Stores one setting in target under key. A present value wins; an absent key gets
	 * defaultValue unless that is null, in which case nothing is stored and any earlier entry
	 * stays.
	 */
	private static void copyProperty(Hashtable<String, Object> target, String name, Properties source, String key, String defaultValue) {
		Object val = source.get(key);
		// The CustomizedLog key, in any case, is copied as the raw object and only when present.
		// It never receives a default.
		if (StringUtils.equalsIgnoreCase("CustomizedLog", key)) {
			if (source.containsKey(key)) {
				target.put(key, val);
			}
		}
		else if (val instanceof InputStream) {
			target.put(key, val);
		}
		else if (source.containsKey(key)) {
			target.put(key, val.toString());
		}
		else if (defaultValue != null) {
			target.put(key, defaultValue);
		}
	}

	/**
	 * Used only with a product-specific definition set, to copy each caller value directly.
	 * Streams stay objects and everything else becomes a string.
	 */
	private static void putValue(Hashtable<String, Object> hashtable, String name, Object value) {
		if (value instanceof InputStream) {
			hashtable.put(name, value);
		}
		else {
				hashtable.put(name, value.toString());
		}
	}

	/**
	 * Builds the JDBC descriptor with a null value first, then fills every field; a null value
	 * stays null, and choices are stored as given.
	 */
	private DriverPropertyInfo createPropertyInfo(String name, String value, boolean required, String description, String[] choices) {
		DriverPropertyInfo dpi = new DriverPropertyInfo(name, null);
		dpi.value = value != null ? value.toString() : null;
		dpi.required = required;
		dpi.description = description;
		dpi.choices = choices;
		return dpi;
	}

	/**
	 * Mutable holder for one described property. Its fields are public so that getPropertyInfo can
	 * rewrite a URL-supplied entry in place. As a non-static inner class, each instance keeps a
	 * reference to the driver that created it.
	 */
	class ProviderProperty {
		public String name;
		public String value;
		public boolean required;
		public String description;
		public String[] choices;

		public ProviderProperty(String n, String v, boolean r, String d, String[] c) {
			this.name = n;
			this.value = v;
			this.required = r;
			this.description = d;
			this.choices = c;
		}

	}

	/**
	 * Returning false tells callers the driver does not claim full JDBC compliance.
	 */
	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	/**
	 * Always throws, so callers cannot obtain a java.util.logging parent logger from this driver.
	 */
	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("Not supported yet.");
	}
}

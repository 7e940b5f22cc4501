/*
 * Checks how the driver reads connection URLs and properties: merging, prefixes, validation of
 * property names and the property list it describes.
 */
package TorbeNex;

import static org.junit.Assert.*;

import cdata.jdbc.cvent.CventConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

public class CventDriverTest {

	@Test
	public void connectMergesUrlOverProperties() throws Exception {
		Properties info = new Properties();
		info.setProperty("Other", "fromInfo");
		info.setProperty("Proxy_Server", "proxy.local");
		Connection c = DriverManager.getConnection("jdbc:cvent:OAuthAccessToken=abc;Other='a;b'", info);
		CventConnection conn = (CventConnection) c;
		assertEquals("abc", conn.getProperty("oauthaccesstoken"));
		assertEquals("a;b", conn.getProperty("other"));
		assertEquals("proxy.local", conn.getProperty("proxyserver"));
		assertEquals("OFF", conn.getProperty("initiateoauth"));
		assertEquals("26.0", c.getMetaData().getDriverVersion());
		assertEquals("Cvent", c.getMetaData().getDatabaseProductName());
		c.close();
		assertTrue(c.isClosed());
	}

	@Test
	public void unknownPropertyIsRefusedUnlessNoValidation() throws Exception {
		try {
			DriverManager.getConnection("jdbc:cvent:OAuthAccessToken=abc;Foo=1");
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("foo"));
		}
		Properties info = new Properties();
		info.setProperty("Bar", "2");
		try {
			DriverManager.getConnection("jdbc:cvent:OAuthAccessToken=abc", info);
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("bar"));
		}
		CventConnection c = (CventConnection) DriverManager.getConnection("jdbc:cvent:novalidation:Foo=1", info);
		assertEquals("1", c.getProperty("foo"));
		c = (CventConnection) DriverManager.getConnection("jdbc:cdata:cvent:config:Timeout=5");
		assertEquals("true", c.getProperty("driverconfigonly"));
	}

	@Test
	public void acceptsUrlPrefixes() throws Exception {
		CventDriver d = new CventDriver();
		assertTrue(d.acceptsURL("jdbc:cvent:"));
		assertTrue(d.acceptsURL("JDBC:CData:Cvent:X=1"));
		assertTrue(d.acceptsURL("oda:jdbc:cvent:X=1"));
		assertFalse(d.acceptsURL("jdbc:other:"));
		assertFalse(d.acceptsURL(""));
		assertFalse(d.acceptsURL(null));
		assertNull(d.connect("jdbc:other:", new Properties()));
		CventConnection c = (CventConnection) d.connect("oda:jdbc:cvent:OAuthAccessToken=x", new Properties());
		assertEquals("x", c.getProperty("oauthaccesstoken"));
	}

	@Test
	public void propertyInfoDescribesProperties() throws Exception {
		// The InitiateOAuth entry takes its value from the URL key written in lower case and
		// offers three choices; the list has the same length when the URL carries no values.
		DriverPropertyInfo[] infos = new CventDriver().getPropertyInfo("jdbc:cvent:initiateoauth=REFRESH", null);
		DriverPropertyInfo token = null;
		DriverPropertyInfo initiate = null;
		for (DriverPropertyInfo p : infos) {
			if (p.name.equals("OAuthAccessToken")) token = p;
			if (p.name.equals("InitiateOAuth")) initiate = p;
		}
		assertTrue(token.required);
		assertEquals("REFRESH", initiate.value);
		assertEquals(3, initiate.choices.length);
		assertEquals(infos.length, new CventDriver().getPropertyInfo("oda:jdbc:cvent:", null).length);
	}
}

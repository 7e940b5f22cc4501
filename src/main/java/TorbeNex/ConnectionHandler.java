package TorbeNex;

import java.sql.Driver;
import java.util.Properties;

/**
 * What a connection knows of how it was opened: the driver, the properties passed to it and the URL.
 */
public class ConnectionHandler {
	private Driver driver;
	/**
	 * Empty until attachDriver, which replaces it with the caller's object.
	 */
	private Properties driverProperties = new Properties();
	private String url;

	public void attachDriver(Driver driver, Properties driverProperties) {
		this.driver = driver;
		this.driverProperties = driverProperties;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}

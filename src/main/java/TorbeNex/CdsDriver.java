/*
 * Driver for the short name CDS, built on JdbcDataAccess. Initialization runs the parent's setup
 * first and then assigns a newly created capabilities object with enabled set to true. The static
 * isCdsDriver check lets callers recognise this driver from a configured driver string.
 */
package TorbeNex;

/**
 * Represents the CDS driver.
 */
//---------------------------------------------------------------------------------------------------------------------
public class CdsDriver extends JdbcDataAccess
{
	//-----------------------------------------------------------------------------------------------------------------
	public CdsDriver(ConnectionSettings settings)
	{
		super(settings);
	}

	//-----------------------------------------------------------------------------------------------------------------
	/**
	 * Gets the short name of the driver - CDS.
	 */
	@Override
	public String getShortName()
	{
		return "CDS";
	}

	//-----------------------------------------------------------------------------------------------------------------
	@Override
	protected void initialize(boolean isPooled) throws Exception
	{
		super.initialize(isPooled);
		// Runs after super.initialize returns, so the capabilities assigned in configure are the
		// ones in place once initialization finishes.
		configure();
	}

	//-----------------------------------------------------------------------------------------------------------------
	/**
	 * Determines whether the given driver name denotes the CDS driver.
	 */
	public static boolean isCdsDriver(String driver)
	{
		// Null or empty input returns false before any match is tried; otherwise the string must
		// match, ignoring case, either the short name or the driver class name.
		return !StringUtils.isNullOrEmpty(driver)
			&& (StringUtils.matchesIgnoreCase(driver, "CDS")
			|| StringUtils.matchesIgnoreCase(driver, "cdata.jdbc.cds.CDSDriver"));
	}

	//-----------------------------------------------------------------------------------------------------------------
	private void configure()
	{
		// Replaces whatever capabilities object was held before with a fresh one from
		// createSettings.
		capabilities = createSettings();
		capabilities.enabled = true;
	}
}

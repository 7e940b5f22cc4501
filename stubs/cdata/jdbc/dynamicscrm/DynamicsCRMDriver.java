package cdata.jdbc.dynamicscrm;

/**
 * STAND-IN (tests and the example only) for the maker's Dynamics CRM JDBC driver:
 * "jdbc:dynamicscrm:Database=name;" URLs go to an in-memory H2 database, whose type list has UUID.
 */
public class DynamicsCRMDriver extends dialectstub.HandOnDriver {
  public DynamicsCRMDriver() {
    super("dynamicscrm");
  }

  @Override
  protected String handOn(String rest) {
    return h2(rest);
  }
}

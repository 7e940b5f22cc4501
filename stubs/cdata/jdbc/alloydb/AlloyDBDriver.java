package cdata.jdbc.alloydb;

/**
 * STAND-IN (tests and the example only) for the maker's AlloyDB JDBC driver, which AlloyDbDriverAdapter
 * loads by this class name: "jdbc:alloydb:Database=name;" URLs go to an in-memory H2 database.
 */
public class AlloyDBDriver extends dialectstub.HandOnDriver {
  public AlloyDBDriver() {
    super("alloydb");
  }

  @Override
  protected String handOn(String rest) {
    return h2(rest);
  }
}

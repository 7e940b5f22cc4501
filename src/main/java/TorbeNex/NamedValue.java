/*
 * Holds a name and an alias, where the aliased flag comes only from which constructor was used.
 * new NamedValue("a", null) therefore counts as aliased with a null alias, and clone rebuilds
 * through the same constructor.
 */
package TorbeNex;

/**
 * This class represents a name with an optional alias.
 */

public final class NamedValue implements Copyable {
  private String name;
  private String alias;
  private boolean aliased;

  public NamedValue(String name) {
    this.name = name;
    this.alias = null;
    this.aliased = false;
  }

  public NamedValue(String name, String alias) {
    this.name = name;
    this.alias = alias;
    this.aliased = true;
  }

  public String getName() {
    return name;
  }

  public String getAlias() {
    return alias;
  }

  public boolean isAliased() {
    return aliased;
  }

  @Override
  public Object clone() {
    if (aliased)
      return new NamedValue(name, alias);
    else
      return new NamedValue(name);
  }

}

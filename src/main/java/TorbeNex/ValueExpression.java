package TorbeNex;

/**
 * The base of every expression node: columns, literals, functions, value lists and conditions.
 */
public abstract class ValueExpression {
}

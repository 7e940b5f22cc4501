package TorbeNex;

/**
 * The operators joining two conditions.
 */
public enum LogicalOperator {
    /**
     * Names are upper-cased when printed, giving AND and OR.
     */
    And,
    Or
}

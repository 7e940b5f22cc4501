package TorbeNex;

/**
 * Gives the in-memory evaluator the rows of a base table.
 */
public interface RowSource {
    /**
     * Returns the rows of the table select reads (select.getTableName(); e.g. Contacts or
     * Contacts#TEMP). The source must apply split.getPushedWhere() (null: nothing to apply); when
     * split.isOrderPushed() it should sort by select.getOrderBy(). Everything else (the rest of the
     * WHERE, joins, grouping, LIMIT) the evaluator does. Tables read for a join or a subquery come
     * as SELECT * FROM table with nothing pushed. Column names are matched ignoring case.
     */
    TableRows getRows(SelectStatement select, ProcessingResult split) throws ProviderException;
}

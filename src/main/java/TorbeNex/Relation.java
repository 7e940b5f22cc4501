package TorbeNex;

/**
 * A relation taking part in a join, such as a table or a subquery.
 */
interface Relation
{
}

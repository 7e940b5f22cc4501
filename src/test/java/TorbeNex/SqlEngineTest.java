/*
 * Tests the SQL engine. ParsedQuery.parse turns text plus a parameter map into a statement, and
 * QueryEvaluator runs it over a RowSource. It asks the source for each table's rows along with the
 * where part the QueryProcessor chose to push, and applies the rest in memory. Other tests check
 * parse results for writes and EXEC, the position in syntax errors, and how a processor splits a
 * where into pushed and in-memory parts.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SqlEngineTest {

    /** Rows kept in memory per table; records what each read was asked to apply. */
    static final class MemoryRowSource implements RowSource {
        /**
         * Keys are lower-cased, so table lookups ignore case.
         */
        final Map<String, TableRows> tables = new HashMap<String, TableRows>();
        /**
         * One entry per getRows call, in the form "Table:pushedWhere".
         */
        final List<String> reads = new ArrayList<String>();

        MemoryRowSource table(String name, String[] columns, Object[]... rows) {
            tables.put(name.toLowerCase(), new TableRows(columns, null, Arrays.asList(rows)));
            return this;
        }

        @Override
        public TableRows getRows(SelectStatement select, ProcessingResult split) {
            TableRows t = tables.get(select.getTableName().toLowerCase());
            reads.add(select.getTableName() + ":" + split.getPushedWhere());
            // Every stored row is returned whatever was pushed. The list is copied so the
            // evaluator can filter and sort it without changing the stored list, though the row
            // arrays themselves are shared.
            return new TableRows(t.getColumns(), null, new ArrayList<Object[]>(t.getRows()));
        }
    }

    /**
     * Ages are strings, Cid has a null Age and Dee a null GroupId; the tests rely on these gaps.
     */
    private final MemoryRowSource source = new MemoryRowSource()
            .table("Contacts", new String[] { "Id", "Name", "Age", "GroupId" },
                    new Object[] { "1", "Ann", "34", "g1" }, new Object[] { "2", "Bob", "9", "g1" },
                    new Object[] { "3", "Cid", null, "g2" }, new Object[] { "4", "Dee", "51", null })
            .table("Groups", new String[] { "Id", "Title" },
                    new Object[] { "g1", "Staff" }, new Object[] { "g2", "Guests" });

    /**
     * Positional values are keyed "1", "2" and so on for the ? markers. The first line returned is
     * the column header, and each row is comma-joined with nulls printed as "null".
     */
    private List<String> run(String sql, Object... params) throws ProviderException {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < params.length; i++) {
            map.put(String.valueOf(i + 1), params[i]);
        }
        TableRows r = new QueryEvaluator(new DefaultQueryProcessor(null, null), source).evaluate(ParsedQuery.parse(sql, map).getStatement());
        List<String> lines = new ArrayList<String>();
        lines.add(String.join(",", r.getColumns()));
        for (Object[] row : r.getRows()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < row.length; i++) {
                sb.append(i > 0 ? "," : "").append(row[i]);
            }
            lines.add(sb.toString());
        }
        return lines;
    }

    /**
     * Trace of the first query: Age > 5 keeps Ann 34, Bob 9 and Dee 51. NOT Name = 'Bob' drops
     * Bob. Ordering by the alias a descending gives Dee then Ann, within LIMIT 2.
     */
    @Test
    public void selectWhereOrderLimit() throws Exception {
        // Ages compare as numbers ("9" < "34"); the NULL age fails the comparison.
        assertEquals(Arrays.asList("Name,a", "Dee,51", "Ann,34"),
                run("SELECT Name, Age AS a FROM Contacts WHERE Age > ? AND NOT Name = 'Bob' ORDER BY a DESC LIMIT 2", 5));
        // 'a%' matches Ann, so LIKE ignores case. Cid passes through IS NULL.
        assertEquals(Arrays.asList("Name", "Cid", "Ann"),
                run("select Name from Contacts where (Age IS NULL or Name LIKE 'a%') order by Name desc"));
        assertEquals(Arrays.asList("Id", "2", "3"), run("SELECT Id FROM Contacts WHERE Id IN ('2', '3') LIMIT 5 OFFSET 0"));
        // NEWID() is the zero-argument function; a SELECT without FROM gives one row.
        assertEquals(36, run("SELECT NEWID() AS g").get(1).length());
    }

    /**
     * g1 sums 34+9=43 with a minimum of 9. g2 has only Cid's null age, so it gets 0 and 0. An
     * unaliased aggregate is headed by its expression text. In the second query, HAVING > 40 drops
     * g2's 0 and keeps the null group's 51 and g1's 43.
     */
    @Test
    public void groupByWithSumAndMin() throws Exception {
        // NULLs are left out of an aggregate; SUM and MIN of no values give 0.
        assertEquals(Arrays.asList("GroupId,total,MIN([Age])", "g1,43,9", "g2,0,0"),
                run("SELECT GroupId, SUM(Age) AS total, MIN(Age) FROM Contacts WHERE GroupId IS NOT NULL GROUP BY GroupId"));
        // The NULL group is a group too, and NULL sorts first.
        assertEquals(Arrays.asList("GroupId,total", "null,51", "g1,43"),
                run("SELECT GroupId, SUM(Age) total FROM Contacts GROUP BY GroupId HAVING SUM(Age) > 40 ORDER BY GroupId"));
    }

    @Test
    public void joins() throws Exception {
        // The inner join drops Dee, whose GroupId is null.
        assertEquals(Arrays.asList("Name,Title", "Ann,Staff", "Bob,Staff", "Cid,Guests"),
                run("SELECT c.Name, g.Title FROM Contacts c JOIN Groups g ON g.Id = c.GroupId ORDER BY c.Name"));
        // The left join keeps Dee with a null Title, and the WHERE clause keeps only such
        // unmatched rows.
        assertEquals(Arrays.asList("Name,Title", "Dee,null"),
                run("SELECT c.Name, g.Title FROM Contacts AS c LEFT OUTER JOIN Groups g ON c.GroupId = g.Id WHERE g.Title IS NULL"));
    }

    @Test
    public void setOperationsAndSubquery() throws Exception {
        // UNION removes the duplicate g1 values, the header comes from the first SELECT, and ORDER
        // BY sorts the combined rows.
        assertEquals(Arrays.asList("GroupId", "g1", "g2"), run("SELECT GroupId FROM Contacts WHERE GroupId = 'g1' UNION SELECT Id FROM Groups ORDER BY GroupId"));
        // UNION ALL keeps all 2+2 rows, which with the header gives 5 lines.
        assertEquals(5, run("SELECT GroupId FROM Contacts WHERE GroupId = 'g1' UNION ALL SELECT Id FROM Groups").size());
        // Age < 40 keeps Ann and Bob, both g1, and Cid's null age fails. EXCEPT therefore leaves
        // g2.
        assertEquals(Arrays.asList("Id", "g2"), run("SELECT Id FROM Groups EXCEPT SELECT GroupId FROM Contacts WHERE Age < 40"));
        assertEquals(Arrays.asList("Id", "g1"), run("SELECT Id FROM Groups INTERSECT SELECT GroupId FROM Contacts WHERE Age < 40"));
        // The derived table s keeps only Dee, since Ann's 34 is not above 40.
        assertEquals(Arrays.asList("Name", "Dee"), run("SELECT s.Name FROM (SELECT Name, Age FROM Contacts WHERE Age > 40) s"));
    }

    @Test
    public void writesAndExecParse() throws Exception {
        // The named @n is filled from the map as the literal Eve.
        ParsedQuery insert = ParsedQuery.parse("INSERT INTO Contacts (Name, Age) VALUES (@n, 7)",
                java.util.Collections.<String, Object>singletonMap("n", "Eve"));
        assertEquals(StatementType.INSERT, insert.getType());
        assertEquals("Eve", ((LiteralValue) insert.getInsert().getColumns().get(0).getValue()).getValue());

        // The tree names Contacts, while the insert's target table reads Contacts#TEMP, the name
        // given after FROM.
        ParsedQuery batch = ParsedQuery.parse("INSERT INTO Contacts SELECT * FROM Contacts#TEMP");
        assertEquals("Contacts", batch.getTree().getTableName());
        assertEquals("Contacts#TEMP", batch.getInsert().getTarget().getTable().getName());

        // The Id condition in WHERE becomes a key column, and the SET columns become the
        // statement's columns.
        ParsedQuery update = ParsedQuery.parse("UPDATE Contacts SET Name = 'X' WHERE Id = '1'");
        assertEquals("Id", update.getUpdate().getKeyColumns().get(0).getName());
        assertEquals("Name", update.getStatement().getColumns().get(0).getName());
        // A ? left unbound does not stop parsing.
        assertEquals(StatementType.DELETE, ParsedQuery.parse("DELETE FROM Contacts WHERE Id = ?").getQueryType());

        // EXEC parameters are name=value pairs separated by commas, kept in order.
        ExecStatement exec = ParsedQuery.parse("EXEC UploadFile LocalFile='x', FileName='y'").getExec();
        assertEquals("UploadFile", exec.getProcedureName());
        assertEquals("FileName", exec.getParameters().get(1).getName());
        assertEquals("y", ((LiteralValue) exec.getParameters().get(1).getValue()).getValue());
    }

    @Test
    public void syntaxErrorGivesPosition() {
        try {
            // The message carries position 17, which counting from 0 is where 'Contacts' starts in
            // this text.
            ParsedQuery.parse("SELECT Name FORM Contacts");
            fail();
        } catch (ProviderException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("position 17") && e.getMessage().contains("'Contacts'"));
        }
    }

    /** Pushes = and IN, and LIKE without a wildcard, as a source that filters them would. */
    static class PushingProcessor extends QueryProcessor {
        /**
         * Returning true marks the condition as pushed to the source. Every other condition,
         * including any WrappedCriteria, goes to the base rules.
         */
        @Override
        protected boolean processWhere(Criteria where, ProcessingResult result) {
            if (where instanceof ComparisonCriteria && !(where instanceof WrappedCriteria) && pushes((ComparisonCriteria) where)) {
                return true;
            }
            return super.processWhere(where, result);
        }

        /**
         * LIKE is pushed only when its right-hand literal has no %. Otherwise only EQUAL and IN
         * are pushed.
         */
        private static boolean pushes(ComparisonCriteria c) {
            if (c.getOperator() == ComparisonOperator.LIKE) {
                return !((LiteralValue) c.getRight()).getValue().contains("%");
            }
            return c.getOperator() == ComparisonOperator.EQUAL || c.getOperator() == ComparisonOperator.IN;
        }
    }

    private ProcessingResult split(String where) throws ProviderException {
        return new PushingProcessor().process(ParsedQuery.parse("SELECT * FROM Contacts WHERE " + where).getSelect());
    }

    @Test
    public void whereSplitsIntoPushedAndInMemoryParts() throws Exception {
        // Each side of an AND is placed on its own: the = is pushed and the LIKE with % stays in
        // memory.
        ProcessingResult and = split("Name = 'Ann' AND Name LIKE 'A%'");
        assertEquals("[Name] = 'Ann'", and.getPushedWhere().toString());
        assertEquals("[Name] LIKE 'A%'", and.getMemoryWhere().toString());

        // One unpushable side of an OR keeps the whole OR in memory, and nothing is pushed.
        ProcessingResult or = split("Name = 'Ann' OR Age > 3");
        assertNull(or.getPushedWhere());
        assertEquals("[Name] = 'Ann' OR [Age] > 3", or.getMemoryWhere().toString());

        // An OR whose two sides both push is pushed whole, in parentheses. 'Bob' has no wildcard,
        // and the NOT stays in memory.
        ProcessingResult both = split("(Name = 'Ann' OR Name LIKE 'Bob') AND NOT Id = '1'");
        assertEquals("([Name] = 'Ann' OR [Name] LIKE 'Bob')", both.getPushedWhere().toString());
        assertEquals("NOT [Id] = '1'", both.getMemoryWhere().toString());
    }

    @Test
    public void tableReadPerValueWhenReadPolicyAsks() throws Exception {
        // The read policy for GroupId makes the IN become one read per value, each pushed as an =
        // condition. The source is an instance field, and JUnit builds a new test object for each
        // test, so reads holds only this test's two reads.
        QueryProcessor p = new PushingProcessor() {
            @Override
            protected Object getReadPolicy(ComparisonCriteria c, TableReference table, String col) {
                return col.equals("GroupId") ? new ReadPolicy(ReadPolicy.Mode.Ultimate, -1) : null;
            }
        };
        new QueryEvaluator(p, source).evaluate(ParsedQuery.parse("SELECT Id FROM Contacts WHERE GroupId IN ('g1', 'g2') AND Age > 20").getStatement());
        assertEquals(Arrays.asList("Contacts:[GroupId] = 'g1'", "Contacts:[GroupId] = 'g2'"), source.reads);
    }
}

/*
 * Runs scripts end to end: ScriptDocument.parse builds the tree, ConnectionManager.execute returns
 * a feed, and run() sets inputs on the feed's context before draining its items. Covered are
 * importing an operation from a jar's service file, includec writing file text to the output
 * stream, if/elseif/else, call with last, method-specific blocks, and errors raised at parse time
 * and at run time.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScriptEngineTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** An operation library class: returns items value=1..count. */
    public static class Numbers implements Operation {
        /**
         * Reads the count input and emits one item per number, each closed by endItem. A count
         * that is not a number fails in parseInt.
         */
        @Override
        public void execute(OperationContext context) throws ProviderException {
            int count = Integer.parseInt(context.getInput().getValue("count"));
            for (int i = 1; i <= count; i++) {
                context.getOutput().set("value", String.valueOf(i));
                context.endItem();
            }
        }

        @Override
        public String getDescription() {
            return "Counts.";
        }
    }

    /**
     * Uses a fresh manager for each call, sets inputs before the first hasNext, and collects the
     * value of attr from each item in order.
     */
    private static Vector<String> run(ScriptNode script, ExecuteOptions options, Map<String, Object> inputs, ByteArrayOutputStream os, String attr) throws Exception {
        ConnectionManager manager = new ConnectionManager("", null);
        ContextResultFeed feed = (ContextResultFeed) manager.execute(script, os, null, options, 0);
        ConnectionManager.setInputParams(feed.getContext(), inputs);
        Vector<String> values = new Vector<String>();
        while (feed.hasNext()) {
            values.add(feed.next().getValue(attr));
        }
        return values;
    }

    /**
     * Wraps the body in the rsb:script root element with its namespace.
     */
    private String script(String body) {
        return "<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">" + body + "</rsb:script>";
    }

    @Test
    public void runsIfElseCallLastImportAndInclude() throws Exception {
        // The jar holds only a service file naming the nested Numbers class by its binary name,
        // which is enough for rsb:import to load it.
        File lib = temp.newFile("numbers.jar");
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(lib));
        jar.putNextEntry(new ZipEntry("META-INF/services/TorbeNex.Operation"));
        jar.write((Numbers.class.getName() + "\n").getBytes("UTF-8"));
        jar.close();
        File header = temp.newFile("header.txt");
        Files.write(header.toPath(), "HEADER;".getBytes("UTF-8"));
        File other = temp.newFile("other.txt");
        Files.write(other.toPath(), "OTHER;".getBytes("UTF-8"));

        // The import prefix "my" makes the operation callable as myNumbers. With count=3 the call
        // gives 1, 2 and 3. The inner if pushes 2 and 3, and the last block pushes "last 3" after
        // the final item, so the result is [2, 3, last 3].
        String text = script("<rsb:import lib=\"" + lib.getPath() + "\" ns=\"urn:test\" prefix=\"my\"/>"
                + "<rsb:includec file=\"" + header.getPath() + "\"/>"
                + "<rsb:if attr=\"mode\" value=\"numbers\" operator=\"equals\">"
                + "  <rsb:call op=\"myNumbers?count=3\" out=\"n\">"
                + "    <rsb:if exp=\"[n.value] > 1\"><rsb:push/></rsb:if>"
                + "    <rsb:last><rsb:set attr=\"value\" value=\"last [n.value]\"/><rsb:push/></rsb:last>"
                + "  </rsb:call>"
                + "</rsb:if>"
                + "<rsb:else><rsb:includec file=\"" + other.getPath() + "\"/></rsb:else>");

        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("mode", "numbers");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Vector<String> values = run(ScriptDocument.parse("test.rsb", null, text), null, inputs, os, "value");
        assertEquals("[2, 3, last 3]", values.toString());
        assertEquals("HEADER;", os.toString("UTF-8"));

        // With mode "other" the else branch runs. The header is still written first, then OTHER,
        // and no item is produced.
        inputs.put("mode", "other");
        os = new ByteArrayOutputStream();
        assertEquals(0, run(ScriptDocument.parse("test.rsb", null, text), null, inputs, os, "value").size());
        assertEquals("HEADER;OTHER;", os.toString("UTF-8"));
    }

    @Test
    public void ifWithUnknownAttributeFailsWithItsMessage() {
        try {
            // An unknown attribute is rejected at parse time, with the tag, the file name and the
            // line in the message.
            ScriptDocument.parse("bad.rsb", null, script("<rsb:if attr=\"x\" bogus=\"1\"/>"));
            fail();
        } catch (TagException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("rsb:if: Unknown attribute bogus. (bad.rsb, line 1"));
        }
    }

    @Test
    public void elseWithoutIfAndUnknownOperationFail() throws Exception {
        try {
            // An else after a set rather than an if is rejected at parse time.
            ScriptDocument.parse("bad.rsb", null, script("<rsb:set attr=\"a\" value=\"1\"/><rsb:else/>"));
            fail();
        } catch (TagException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("rsb:else must follow an if or elseif."));
        }
        try {
            // An unknown operation passes parsing and fails only when the script runs. A null
            // output stream and null inputs are accepted.
            run(ScriptDocument.parse("op.rsb", null, script("<rsb:push op=\"noSuchOp\"/>")), null, null, null, "x");
            fail();
        } catch (ProviderException e) {
            assertEquals("Unknown operation: noSuchOp.", e.getMessage());
        }
    }

    @Test
    public void runsOnlyTheMethodBlockAskedFor() throws Exception {
        // The top-level set runs but is never pushed. Only the block whose method list matches
        // runs, and with no options that is the GET block. The list "MERGE,DELETE" matches DELETE.
        String text = script("<rsb:set attr=\"m\" value=\"none\"/>"
                + "<rsb:script method=\"GET\"><rsb:set attr=\"m\" value=\"get\"/><rsb:push/></rsb:script>"
                + "<rsb:script method=\"MERGE,DELETE\"><rsb:set attr=\"m\" value=\"delete\"/><rsb:push/></rsb:script>");
        assertEquals("[get]", run(ScriptDocument.parse("m.rsd", null, text), null, null, null, "m").toString());
        assertEquals("[delete]", run(ScriptDocument.parse("m.rsd", null, text), new ExecuteOptions("DELETE"), null, null, "m").toString());
    }

    @Test
    public void elseIfChainAndExpressions() throws Exception {
        // 1 passes "< 2 and not == 0" and is small. 5 fails that test, but 5*2=10 <= 10, so it is
        // medium. 12 gives 24, so it is large. The &lt; is the XML escape for <.
        String text = script("<rsb:enum list=\"1,5,12\">"
                + "<rsb:if exp=\"[_value] &lt; 2 and not ([_value] == 0)\"><rsb:set attr=\"size\" value=\"small\"/>"
                + "</rsb:if><rsb:elseif exp=\"[_value] * 2 &lt;= 10\"><rsb:set attr=\"size\" value=\"medium\"/>"
                + "</rsb:elseif><rsb:else><rsb:set attr=\"size\" value=\"large\"/></rsb:else><rsb:push/></rsb:enum>");
        assertEquals("[small, medium, large]", run(ScriptDocument.parse("e.rsb", null, text), null, null, null, "size").toString());
    }
}

/*
 * Checks that the metadata provider taken from a ConnectionManager reports tables, columns,
 * procedures and system scripts as the bundled scripts declare them. Each test builds its own
 * manager. The system scripts run in a fixed order: manager.execute returns a feed, inputs are
 * then placed on the feed's context, and only the first hasNext runs the script, so any input
 * error surfaces there.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class MetaDataProviderTest {

    @Test
    public void contactsHasTheColumnsTypesAndKeyItsScriptDeclares() throws Exception {
        // The script as the registry holds it: other:supportedoperators carries a raw "<".
        ScriptDocument script = ScriptDocument.parse("CONTACTS_INTERNAL.RSD", null, CventSchemaRegistry.getDefault().getFile("CONTACTS_INTERNAL.RSD"));
        // The parsed script declares the same 68 columns the provider reports, so the raw "<" in
        // an attribute does not stop parsing.
        assertEquals(68, script.getInfo().getInfo().getColumns().size());

        // No connection property is set, yet table and column metadata can still be read.
        MetaDataProvider provider = new ConnectionManager("", null).getMetaDataProvider();
        // Lookups ignore case: the table is asked for as "Contacts" here and as "contacts" below.
        TableMetadata contacts = provider.getTable("Contacts");
        assertEquals("TABLE", contacts.getType());
        // Table-level values use the prefix:name keys of the script. getProperty and getAttribute
        // each read one of these keys.
        assertEquals("GET,POST,MERGE,DELETE", contacts.getProperty("info:methods"));
        assertEquals("true", contacts.getProperty("other:isDeletable"));
        assertEquals("true", contacts.getAttribute("other:wrapjsonforinserts"));

        Vector<FieldMapInfo> columns = provider.getColumns("contacts");
        assertEquals(68, columns.size());
        // Columns come back in script order, and Id, the first one, is the key and may not be
        // null.
        FieldMapInfo id = columns.get(0);
        assertEquals("Id", id.getName());
        assertTrue(id.isKey());
        assertFalse(id.isNullable());
        assertEquals(Types.VARCHAR, id.getSqlType());
        DatabaseMetadata schema = provider.getSchema("Contacts");
        assertEquals(Types.BOOLEAN, schema.getFieldInfo("deleted").getSqlType());
        assertEquals("TIMESTAMP", schema.getFieldInfo("DateOfBirth").getTypeName());
        // The raw "<" from the script comes back unchanged inside the operator list.
        assertEquals("=,!=,>,<,>=,<=", schema.getFieldInfo("Created").getProperty("other:supportedoperators"));
        assertEquals("/data/type/id", schema.getFieldInfo("TypeId").getProperty("other:xPath"));
        assertEquals("includePurged", schema.getFieldInfo("IncludePurged").getProperty("other:extraurlparam"));
        assertFalse(schema.isKeyField("FirstName"));
        // An unknown column raises a ProviderException whose message names both the table and the
        // column.
        try {
            schema.getFieldInfo("NoSuchColumn");
            fail();
        } catch (ProviderException e) {
            assertEquals("The table Contacts has no column NoSuchColumn.", e.getMessage());
        }
    }

    @Test
    public void listsTablesAndVisibleProcedures() throws Exception {
        MetaDataProvider provider = new ConnectionManager("", null).getMetaDataProvider();
        Vector<TableMetadata> tables = provider.getTables();
        // Views are listed alongside tables; the entry at index 1 is a VIEW.
        assertEquals(26, tables.size());
        assertEquals("Appointments", tables.get(1).getName());
        assertEquals("VIEW", tables.get(1).getType());
        Vector<String> names = new Vector<String>();
        for (TableMetadata procedure : provider.getProcedures(false)) {
            names.add(procedure.getName());
        }
        assertEquals("[AssignContactProfilePicture, GetOAuthAccessToken, UploadFile]", names.toString());
        // Passing true returns six procedures, three more than the list built from false.
        assertEquals(6, provider.getProcedures(true).size());
        // A procedure's parameter list holds outputs as well as inputs, told apart by getKind.
        Vector<FieldMapInfo> parameters = provider.getProcedureParameters("UploadFile");
        assertEquals("input", parameters.get(0).getKind());
        assertEquals("output", parameters.get(4).getKind());
    }

    @Test
    public void sysIndexesListsTheKeyAndRequiredInputsAreChecked() throws Exception {
        ConnectionManager manager = new ConnectionManager("", null);
        MetaDataProvider provider = manager.getMetaDataProvider();
        ContextResultFeed feed = (ContextResultFeed) manager.execute(provider.getScript("Sys_Indexes"), null, null, null, 0);
        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("TableName", "Contacts");
        ConnectionManager.setInputParams(feed.getContext(), inputs);
        // Exactly one row comes back, for the single key column Id.
        assertTrue(feed.hasNext());
        Item row = feed.next();
        assertEquals("Id", row.getValue("ColumnName"));
        assertEquals("Contacts", row.getValue("TableName"));
        assertFalse(feed.hasNext());

        // No inputs are set, so the required ProductKey is reported on the first hasNext, not by
        // execute.
        feed = (ContextResultFeed) manager.execute(provider.getScript("SYS_ACTIVATELICENSE"), null, null, null, 0);
        try {
            feed.hasNext();
            fail();
        } catch (ProviderException e) {
            assertEquals("The input ProductKey of SYS_ACTIVATELICENSE is required.", e.getMessage());
        }
    }

    @Test
    public void clearMetadataCacheForgetsOneTableOrAll() throws Exception {
        ConnectionManager manager = new ConnectionManager("", null);
        MetaDataProvider provider = manager.getMetaDataProvider();
        // The references are kept so the identity checks after the clear can tell a rebuilt entry
        // from a cached one.
        TableMetadata contacts = provider.getTable("Contacts");
        TableMetadata users = provider.getTable("Users");
        ContextResultFeed feed = (ContextResultFeed) manager.execute(provider.getScript("SYS_CLEARMETADATACACHE"), null, null, null, 0);
        Map<String, Object> inputs = new HashMap<String, Object>();
        inputs.put("Name", "Contacts");
        ConnectionManager.setInputParams(feed.getContext(), inputs);
        // The clear script yields no rows.
        assertFalse(feed.hasNext());
        // Only the named table is rebuilt as a new object. Users is still the cached instance.
        assertTrue(contacts != provider.getTable("Contacts"));
        assertTrue(users == provider.getTable("Users"));
    }
}

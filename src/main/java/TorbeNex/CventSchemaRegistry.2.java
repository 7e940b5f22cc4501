package TorbeNex;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Hands out read views over static per-provider maps. Lookups of providers and files ignore case
 * because every key is stored and searched in upper case.
 */
public class CventSchemaRegistry {
    // Per-provider file contents, keyed by upper-case provider name, then by upper-case file name
    private static Hashtable<String, Hashtable<String, String>> providerSchemas =
            new Hashtable<String, Hashtable<String, String>>();
    // Per-provider table and view descriptors, keyed by upper-case provider name
    private static Hashtable<String, List<String[]>> providerParameters =
            new Hashtable<String, List<String[]>>();

    /**
     * Starts empty so that a registry for an unregistered provider answers every lookup with "not
     * found" instead of throwing on a null map.
     */
    private Hashtable<String, String> fileContents = new Hashtable<String, String>();
    private List<String[]> parameters = new ArrayList<String[]>();

    private CventSchemaRegistry() {
    }

    /**
     * Returns null for a null or empty name and for an unknown file, so callers cannot tell those
     * cases apart. The name is upper-cased before lookup, so "schema.rsd" and "SCHEMA.RSD" find
     * the same entry.
     */
    public String getFile(String name) {
        String value = null;
        if ((name != null) && (name.length() > 0)) {
            String key = name.toUpperCase();
            // Hashtable.get would also return null for a missing key; the check only makes the
            // null result explicit.
            if (fileContents.containsKey(key)) {
                value = fileContents.get(key);
            }
        }
        return value;
    }

    /**
     * Returns the live list, which may be the same list held in the static provider table. Changes
     * made through it reach every registry for that provider.
     */
    public List<String[]> getParameters() {
        return parameters;
    }

    public boolean hasFile(String name) {
        return getFile(name) != null;
    }

    /**
     * The names come back in Hashtable enumeration order, not insertion order, and in their stored
     * upper-case form.
     */
    public String[] getFileNames() {
        Enumeration<String> e = fileContents.keys();
        // Sized from the same table that is enumerated; a concurrent change between size() and the
        // loop could leave trailing nulls or overrun the array.
        String[] names = new String[fileContents.size()];
        int i = 0;
        while (e.hasMoreElements()) {
            names[i++] = e.nextElement();
        }
        return names;
    }

    /**
     * Same as forProvider with the built-in provider name. It never throws in the shown code,
     * despite the declaration.
     */
    public static CventSchemaRegistry getDefault() throws SchemaException {
        return forProvider("Cvent");
    }

    /**
     * A null name throws NullPointerException from toUpperCase rather than returning false.
     */
    public static boolean isProvider(String name) {
        String upperCaseName = name.toUpperCase();
        return providerSchemas.containsKey(upperCaseName);
    }

    /**
     * Always returns a registry and never null. For an unknown provider, the registry has no files
     * and an empty parameter list.
     */
    public static CventSchemaRegistry forProvider(String provider) throws SchemaException {
        // A null provider throws NullPointerException here.
        String upperCaseProvider = provider.toUpperCase();
        CventSchemaRegistry registry = new CventSchemaRegistry();
        if (providerSchemas.containsKey(upperCaseProvider)) {
            // Shares the static table by reference rather than copying it, so every registry for
            // one provider sees the same contents.
            registry.fileContents = providerSchemas.get(upperCaseProvider);
            // Assumes both static tables hold the same provider keys. A provider present only in
            // providerSchemas would leave parameters null here.
            registry.parameters = providerParameters.get(upperCaseProvider);
        }
        return registry;
    }

    private static void registerSchemas() {
        List<String[]> providerSchemaList = new ArrayList<String[]>();
        // Stored under "CVENT", so forProvider("cvent") and getDefault() resolve to this list. The
        // list is put into the table before it is filled, so it is the same object that addSchemas
        // appends to.
        providerParameters.put("Cvent".toUpperCase(), providerSchemaList);
        addSchemas(providerSchemaList);
    }

    // Each entry is the object type followed by key/value pairs
    private static void addSchemas(List<String[]> providerSchemaList) {
        // Each array has odd length: 1 + 2 * pairs. This entry has 6 pairs, giving 13 elements.
        // Keys are not in a fixed position. For example, "other:customfieldtype" comes before
        // "description" in some entries and after it in others, so readers must search by key name
        // rather than by index.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "AccountUserGroups",
            "other:isinternal", "true",
            "description", "Gets user groups in your account.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "Appointments",
            "other:isinternal", "true",
            "description", "Returns data from the Appointments table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "AttendeeActivities",
            "other:isinternal", "true",
            "description", "Returns data from the AttendeeActivities table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // Has one extra pair ("other:wrapjsonforinserts"), giving 7 pairs and 15 elements.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Attendees",
            "other:isinternal", "true",
            "description", "Returns data from the Attendees table.",
            "other:wrapjsonforinserts", "true",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "BudgetTotals",
            "other:isinternal", "true",
            "description", "Returns data from a BudgetTotals table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "ContactGroups",
            "other:isinternal", "true",
            "description", "Returns data from the ContactGroups table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        // Carries both "other:customfieldtype" and "other:wrapjsonforinserts", giving 8 pairs and
        // 17 elements, the longest entry in the list.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Contacts",
            "other:isinternal", "true",
            "description", "Returns data from the Contacts table.",
            "other:customfieldtype", "Contact",
            "other:wrapjsonforinserts", "true",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "ContactTypes",
            "other:isinternal", "true",
            "description", "Returns data from the ContactTypes table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "CustomFields",
            "other:isinternal", "true",
            "description", "Returns data from the CustomFields table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "DiscountedAgendaItems",
            "other:isinternal", "true",
            "description", "Gets agenda items that are associated with discounts for a specified event.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "Emails",
            "other:isinternal", "true",
            "description", "Returns data from the Emails table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "EventBudgetItems",
            "other:isinternal", "true",
            "other:customfieldtype", "Budget Item",
            "description", "Returns data from the EventBudgetItems table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventOrderItems",
            "other:isinternal", "true",
            "description", "Returns data from the EventOrderItems table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW can still carry a custom-field type. Its three write flags are all "false", the
        // same as every other VIEW here.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventOrders",
            "other:isinternal", "true",
            "other:customfieldtype", "Event",
            "description", "Returns data from the EventOrders table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventQuestions",
            "other:isinternal", "true",
            "description", "Returns data from the EventQuestions table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventSurveyResponses",
            "other:isinternal", "true",
            "description", "Returns data from the EventSurveyResponses table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventSurveys",
            "other:isinternal", "true",
            "description", "Returns data from the surveys associated to a single event.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // Shares the "Event" custom-field type with EventOrders, so one custom-field type can
        // apply to more than one object.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Events",
            "other:isinternal", "true",
            "other:customfieldtype", "Event",
            "description", "Returns data from the Events table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "EventTransactions",
            "other:isinternal", "true",
            "description", "Returns data from the EventTransactions table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Exhibitors",
            "other:isinternal", "true",
            "description", "Returns data from the Exhibitor table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "SessionDocuments",
            "other:isinternal", "true",
            "description", "Returns data from the SessionDocuments table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "SessionProgramSpeakers",
            "other:isinternal", "true",
            "description", "Gets session program item and speaker associations.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // Listed as TABLE, but only delete is enabled. Insert and update are "false", so the
        // TABLE/VIEW kind alone does not tell which writes are allowed; check each flag.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Sessions",
            "other:isinternal", "true",
            "other:customfieldtype", "Session",
            "description", "Returns data from the Sessions table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "true"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Speakers",
            "other:isinternal", "true",
            "description", "Returns data from the Speakers table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        providerSchemaList.add(new String[] {"VIEW",
            "title", "Surveys",
            "other:isinternal", "true",
            "description", "Returns data from event and standalone surveys associated to an account.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Users",
            "other:isinternal", "true",
            "description", "Returns data from the Users table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
    }
}

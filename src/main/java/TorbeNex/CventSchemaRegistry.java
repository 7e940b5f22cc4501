/*
 * Builds a fixed set of rsb script documents and a list of table descriptors once, at class load,
 * and serves them per provider through a few lookup methods. The static block first fills the
 * descriptor list through registerSchemas and addSchemas. It then assembles each script in a
 * StringBuilder and stores it under an upper-case file name, in a map kept under the provider key
 * CVENT. forProvider and getDefault return a new instance whose fields point at those shared
 * static objects rather than copies; an unknown provider leaves the instance with its own empty
 * map and list. getFile, hasFile and getFileNames then read that map, upper-casing the requested
 * name first.
 */
package TorbeNex;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/*
 * Keeps the schema definitions for the Cvent provider: static lookup tables of table and
 * operation scripts, registered when the class is loaded.
 */
public class CventSchemaRegistry {
  /**
   * The outer key is the upper-cased provider name; the value maps upper-case file names to
   * finished script text. The static block puts only one outer key, CVENT. forProvider hands the
   * inner map to each instance by reference, so every registry for that provider reads this one
   * object, and nothing in the class changes it after initialization.
   */
  private static java.util.Hashtable<String, java.util.Hashtable<String, String>> providerSchemas = new java.util.Hashtable<String, java.util.Hashtable<String, String>>();
  /**
   * Per-provider parameter lists, keyed the same way as providerSchemas. registerSchemas adds
   * to it.
   */
  private static java.util.Hashtable<String, java.util.List<String[]>> providerParameters = new java.util.Hashtable<String, java.util.List<String[]>>();

  /**
   * The per-instance script map starts empty. forProvider swaps in the shared provider map when
   * the provider is known. For an unknown provider it stays empty, so getFile returns null for
   * every name and getFileNames returns a zero-length array.
   */
  private java.util.Hashtable<String, String> fileContents = new java.util.Hashtable<String, String>();
  /**
   * The per-instance descriptor list is created as a raw ArrayList, so it starts empty.
   * forProvider replaces it with the shared list built by addSchemas when the provider is known;
   * otherwise getParameters returns this empty list rather than null.
   */
  private java.util.List<String[]> parameters = new ArrayList();

  static {
    // Must run before anything reads providerParameters. Java runs the static field initializers
    // above before this block because they come earlier in the class text, so both hashtables
    // exist when registerSchemas puts its list. If the field declarations sat below this block,
    // this method call would compile and then hit a null map.
    registerSchemas();
    // Cvent
    java.util.Hashtable<String, String> cventFiles = new java.util.Hashtable<String, String>();
    // The map is registered before any script is put into it. The puts below go into the same
    // object, so by the end of the block it holds 38 entries. "Cvent".toUpperCase() yields CVENT,
    // the key registerSchemas also uses, and forProvider relies on both static maps sharing that
    // key.
    providerSchemas.put("Cvent".toUpperCase(), cventFiles);

    {
      // AccountUserGroups script: an rsb:info header with seven attr columns, then one rsb:script
      // block per verb. Every script in this block gets its own local builder, so no text carries
      // over from one script to the next. The four verbs GET, POST, MERGE and DELETE line up with
      // the AccountUserGroups descriptor in addSchemas, where isInsertable, isUpdateable and
      // isDeletable are all true.
      final StringBuilder script = new StringBuilder();
      // Opens the outer rsb:script with the rsb namespace and leaves the rsb:info start tag open.
      // The title, other:isinternal and description fragments complete its attributes, and the
      // lone > closes it. Each attribute fragment ends with a space so the next one joins cleanly;
      // the last fragment before > or /> has none.
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"AccountUserGroups\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Gets user groups in your account.\"");
      script.append(">");
      // Id is the key and the only column in this script marked other:pathparam. It is filterable
      // but lists no operators, and it is readonly, so it carries no write flags.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The unique identifier of the user group.\"");
      script.append(" />");

      // Name is the one column here that carries isRequired, isInsertable and isUpdateable
      // together, alongside readonly=false. Its operator list =,!=,LIKE,IN has four entries,
      // shared with the string columns CreatedBy and LastModifiedBy.
      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"name\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE,IN\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("readonly=\"false\" ");
      script.append("desc=\"The name of the user group.\"");
      script.append(" />");

      // Description is also readonly=false but carries no write flags and no filter attributes.
      // Its desc fragment sits on a wrapped source line, which changes nothing in the appended
      // text.
      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("readonly=\"false\" ");
      script.append(
          "desc=\"The description of the user group.\"");
      script.append(" />");

      // Created is typed datetime and offers the six comparison operators. The string audit
      // columns CreatedBy and LastModifiedBy offer equality, LIKE and IN instead.
      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,<,>,<=,>=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The date time when this record was created.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE,IN\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The identifier of the user that created this record.\"");
      script.append(" />");

      // LastModified is this script's only time-check column. Because other:isTimeCheckColumn
      // follows desc, the desc fragment ends with a space and the flag fragment has none, since
      // the closing " />" supplies its own leading space.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,<,>,<=,>=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The date time when this record was last updated.\" ");
      script.append("other:isTimeCheckColumn=\"true\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE,IN\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The identifier of the user that last updated this record.\"");
      script.append(" />");
      // Closes the metadata header. What follows is the executable part: one rsb:script per verb,
      // each pushing cventadoProviderOperationCaller. The outer rsb:script stays open until the
      // last append.
      script.append("</rsb:info>");

      // The four blocks differ only in their method attribute, and each body is the same
      // self-closing push. Adding or removing a verb means adding or removing one three-append
      // group and keeping the addSchemas flags for this title in step.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      // Closes the outer rsb:script opened by the first append, so the stored text is one complete
      // element.
      script.append("</rsb:script>");

      // Stored under an upper-case key with an _INTERNAL.RSD suffix. getFile upper-cases its
      // argument, so a request for accountusergroups_internal.rsd finds this entry; a key stored
      // in lower or mixed case could never be found.
      cventFiles.put("ACCOUNTUSERGROUPS_INTERNAL.RSD", script.toString());
      // toString has already produced a separate String for the map, so clearing the builder here
      // does not affect the stored script. The builder is discarded at the closing brace anyway.
      script.setLength(0);
    }
    {
      // Appointments script: 20 attr columns, every one readonly, and only a GET block. This
      // matches the VIEW descriptor in addSchemas, whose three write flags are false. Every VIEW
      // script in this class marks each of its columns readonly="true".
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Appointments\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the Appointments table.\"");
      script.append(">");
      // Id, Code and AppointmentEventId are the only filterable columns in this script, and each
      // accepts just the = operator.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the Appointments table.\"");
      script.append(" />");

      // From here on each column names an explicit other:xPath under /data; Id is the only column
      // without one. Every column in this script is typed string, including Start, End, Created
      // and LastModified, which other scripts type as datetime.
      script.append("<attr ");
      script.append("name=\"AutoAcceptAttendees\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/autoAcceptAttendees\" ");
      script.append("other:internalname=\"autoAcceptAttendees\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AutoAcceptAttendees of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EnforceScheduleRules\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/enforceScheduleRules\" ");
      script.append("other:internalname=\"enforceScheduleRules\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EnforceScheduleRules of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Modified\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/modified\" ");
      script.append("other:internalname=\"modified\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Modified of the Appointments table.\"");
      script.append(" />");

      // Deleted is a string read from /data/deleted, whereas Contacts and EventOrderItems declare
      // their Deleted columns as boolean.
      script.append("<attr ");
      script.append("name=\"Deleted\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/deleted\" ");
      script.append("other:internalname=\"deleted\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Deleted of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/code\" ");
      script.append("other:internalname=\"code\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Code of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/name\" ");
      script.append("other:internalname=\"name\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Name of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/description\" ");
      script.append("other:internalname=\"description\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The Description of the Appointments table.\"");
      script.append(" />");

      // Start and End are plain readonly strings with no filter, sort or time-check flags. In this
      // script the time-check flag sits on LastModified.
      script.append("<attr ");
      script.append("name=\"Start\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/start\" ");
      script.append("other:internalname=\"start\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Start of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"End\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/end\" ");
      script.append("other:internalname=\"end\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The End of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/status\" ");
      script.append("other:internalname=\"status\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Status of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/created\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/createdBy\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the Appointments table.\"");
      script.append(" />");

      // LastModified pairs other:supportbeforeafter with other:isTimeCheckColumn. Unlike the
      // AccountUserGroups column of the same name, it is neither filterable nor given an operator
      // list.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/lastModified\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:supportbeforeafter=\"true\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModified of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/lastModifiedBy\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModifiedBy of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AppointmentEventId\" ");
      script.append("xs:type=\"string\" ");
      // A nested path: the value comes from data/appointmentEvent/id, and the filter name below
      // uses the dotted form appointmentEvent.id.
      script.append("other:xPath=\"/data/appointmentEvent/id\" ");
      script.append("other:internalname=\"appointmentEventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:filter=\"appointmentEvent.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AppointmentEventId of the Appointments table.\"");
      script.append(" />");

      // LocationName and TypeName read one level deeper, from /data/location/name and
      // /data/type/name. Unlike AppointmentEventId, they declare no filter name and are not
      // filterable.
      script.append("<attr ");
      script.append("name=\"LocationName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/location/name\" ");
      script.append("other:internalname=\"locationName\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LocationName of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TypeName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/type/name\" ");
      script.append("other:internalname=\"typeName\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The TypeName of the Appointments table.\"");
      script.append(" />");

      // The two Aggregate columns point at whole sub-values, /data/participants and
      // /data/questions, rather than at a leaf field. Both are typed string.
      script.append("<attr ");
      script.append("name=\"ParticipantsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/participants\" ");
      script.append("other:internalname=\"participantsAggregate\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The ParticipantsAggregate of the Appointments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"QuestionsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/questions\" ");
      script.append("other:internalname=\"questionsAggregate\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The QuestionsAggregate of the Appointments table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // A single GET block; no POST, MERGE or DELETE is declared for this view.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      // Stored as APPOINTMENTS_INTERNAL.RSD. All 26 titles listed in addSchemas follow this
      // title-plus-_INTERNAL.RSD naming.
      cventFiles.put("APPOINTMENTS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // AttendeeActivities script: 17 attr columns followed by GET and POST blocks. This matches
      // its addSchemas descriptor, which allows inserts only. No column here has a readonly
      // attribute; writability is expressed only through isRequired and isInsertable.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"AttendeeActivities\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from the AttendeeActivities table.\"");
      script.append(">");
      // Name and Type come before the key Id. Both are filterable with = and !=, required and
      // insertable, but not updateable, which fits POST being the only write block below.
      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"name\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The Name of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The Type of the AttendeeActivities table.\"");
      script.append(" />");

      // Id is the key, with = and != but no write flags. It appears third, after Name and Type, so
      // the header does not list the key first here.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"id\" ");
      script.append("desc=\"The Id of the AttendeeActivities table.\"");
      script.append(" />");

      // Created, not LastModified, is the time-check column, and it offers the six comparison
      // operators. This script has no LastModified column at all.
      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("other:internalname=\"created\" ");
      script.append("desc=\"The Created of the AttendeeActivities table.\"");
      script.append(" />");

      // The appointment and contact columns read from /data/data/..., one level deeper than
      // AttendeeId, EventId and their siblings, which read from /data/attendee and /data/event. In
      // the appointment group only AppointmentId is filterable, through the dotted filter name
      // appointment.id.
      script.append("<attr ");
      script.append("name=\"AppointmentId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"appointment.id\" ");
      script.append("other:xPath=\"/data/data/appointment/id\" ");
      script.append("other:internalname=\"appointmentId\" ");
      script.append("desc=\"The AppointmentId of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AppointmentName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/data/appointment/name\" ");
      script.append("other:internalname=\"appointmentName\" ");
      script.append(
          "desc=\"The AppointmentName of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AppointmentCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/data/appointment/code\" ");
      script.append("other:internalname=\"appointmentCode\" ");
      script.append(
          "desc=\"The AppointmentCode of the AttendeeActivities table.\"");
      script.append(" />");

      // The three contact columns read from /data/data/contact and carry no filter or write flags.
      script.append("<attr ");
      script.append("name=\"ContactFirstName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/data/contact/firstName\" ");
      script.append("other:internalname=\"contactFirstName\" ");
      script.append(
          "desc=\"The ContactFirstName of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactLastName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/data/contact/lastName\" ");
      script.append("other:internalname=\"contactLastName\" ");
      script.append(
          "desc=\"The ContactLastName of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactEmail\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/data/contact/email\" ");
      script.append("other:internalname=\"contactEmail\" ");
      script.append("desc=\"The ContactEmail of the AttendeeActivities table.\"");
      script.append(" />");

      // AttendeeId, EventId, DataId and DataExternalActivityDate are filterable, required and
      // insertable together. With Name and Type, that makes six columns carrying isRequired in
      // this script.
      script.append("<attr ");
      script.append("name=\"AttendeeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"attendee.id\" ");
      script.append("other:xPath=\"/data/attendee/id\" ");
      script.append("other:internalname=\"attendeeId\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The AttendeeId of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The EventId of the AttendeeActivities table.\"");
      script.append(" />");

      // EventCode, EventTimezone and EventTitle read from /data/event next to EventId, but they
      // are neither filterable nor insertable.
      script.append("<attr ");
      script.append("name=\"EventCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/code\" ");
      script.append("other:internalname=\"eventCode\" ");
      script.append("desc=\"The EventCode of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventTimezone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/timezone\" ");
      script.append("other:internalname=\"eventTimezone\" ");
      script.append(
          "desc=\"The EventTimezone of the AttendeeActivities table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventTitle\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/title\" ");
      script.append("other:internalname=\"eventTitle\" ");
      script.append("desc=\"The EventId of the AttendeeActivities table.\"");
      script.append(" />");

      // DataId reads /data/data/id, filters through data.id with = and !=, and is one of the six
      // required insert columns.
      script.append("<attr ");
      script.append("name=\"DataId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"data.id\" ");
      script.append("other:xPath=\"/data/data/id\" ");
      script.append("other:internalname=\"dataId\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The DataId of the AttendeeActivities table.\"");
      script.append(" />");

      // DataExternalActivityDate is the only datetime here besides Created. Its filter name
      // externalActivityDate has no data. prefix, unlike DataId's data.id, although its xPath
      // still runs through /data/data.
      script.append("<attr ");
      script.append("name=\"DataExternalActivityDate\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:filter=\"externalActivityDate\" ");
      script.append("other:xPath=\"/data/data/externalActivityDate\" ");
      script.append("other:internalname=\"dataExternalActivityDate\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append(
          "desc=\"The DataExternalActivityDate of the AttendeeActivities table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // GET and POST only. No MERGE block is declared, and no column in this script is marked
      // updateable.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("ATTENDEEACTIVITIES_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Attendees script: 54 attr columns plus one input. The header adds
      // other:wrapjsonforinserts, and the body declares GET, POST and MERGE but no DELETE. This
      // matches the addSchemas descriptor, which repeats the wrapjsonforinserts pair and sets
      // isDeletable to false.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Attendees\" ");
      script.append("other:isinternal=\"true\" ");
      // The description fragment ends with a space here because other:wrapjsonforinserts follows
      // it. The flag fragment has no trailing space since the > comes next.
      script.append("description=\"Returns data from the Attendees table.\" ");
      script.append("other:wrapjsonforinserts=\"true\"");
      script.append(">");
      // Id is the key, with = and !=. No column in this script has a readonly attribute, and only
      // EventId and ContactId carry write flags.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The ID of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ConfirmationNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"confirmationNumber\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append(
          "desc=\"The ConfirmationNumber of the Attendees table.\"");
      script.append(" />");

      // CheckedIn is boolean, while the neighbouring CheckIn and CheckOut are datetimes with the
      // six comparison operators. Of those two, only CheckIn has a sortname.
      script.append("<attr ");
      script.append("name=\"CheckedIn\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"checkedIn\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The CheckedIn of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CheckIn\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"checkIn\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:sortname=\"checkIn\" ");
      script.append("desc=\"The CheckIn of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CheckOut\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"checkOut\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The CheckOut of the Attendees table.\"");
      script.append(" />");

      // Duration is a plain string with no filter, unlike the filterable reference and status
      // columns that follow it.
      script.append("<attr ");
      script.append("name=\"Duration\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"duration\" ");
      script.append("desc=\"The Duration of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ReferenceId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"referenceId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The ReferenceId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Note\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"note\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Note of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Guest\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"guest\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Guest of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PrimaryId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"primaryId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The PrimaryId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Unsubscribed\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"unsubscribed\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Unsubscribed of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"status\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Status of the Attendees table.\"");
      script.append(" />");

      // RegisteredAt and CheckIn are the two top-level columns whose other:sortname equals their
      // internal name. The nested ContactFirstName and ContactLastName use dotted sort names
      // instead.
      script.append("<attr ");
      script.append("name=\"RegisteredAt\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"registeredAt\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:sortname=\"registeredAt\" ");
      script.append("desc=\"The RegisteredAt of the Attendees table.\"");
      script.append(" />");

      // RegistrationLastModified and AttendeeLastModified are filterable datetimes, but neither is
      // the time-check column; that flag sits on LastModified further down.
      script.append("<attr ");
      script.append("name=\"RegistrationLastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"registrationLastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append(
          "desc=\"The RegistrationLastModified of the Attendees table.\"");
      script.append(" />");

      // RegistrationCancelledAt is a datetime with no filter attributes, unlike the other
      // registration dates around it.
      script.append("<attr ");
      script.append("name=\"RegistrationCancelledAt\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"registrationCancelledAt\" ");
      script.append(
          "desc=\"The RegistrationCancelledAt of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"InvitedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"invitedBy\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The InvitedBy of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ResponseMethod\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"responseMethod\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The ResponseMethod of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Visibility\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"visibility\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Visibility of the Attendees table.\"");
      script.append(" />");

      // From Bio through TestRecord the columns are plain strings with neither filter nor write
      // attributes.
      script.append("<attr ");
      script.append("name=\"Bio\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"bio\" ");
      script.append("desc=\"The Bio of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ShowPopupNotification\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"showPopupNotification\" ");
      script.append(
          "desc=\"The ShowPopupNotification of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WebsiteUrl\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"websiteUrl\" ");
      script.append("desc=\"The WebsiteUrl of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AllowPushNotifications\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"allowPushNotifications\" ");
      script.append(
          "desc=\"The AllowPushNotifications of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AllowAppointmentPushNotifications\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"allowAppointmentPushNotifications\" ");
      script.append(
          "desc=\"The AllowAppointmentPushNotifications of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TestRecord\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"testRecord\" ");
      script.append("desc=\"The TestRecord of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AttendeeLastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"attendeeLastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append(
          "desc=\"The AttendeeLastModified of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The Created of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the Attendees table.\"");
      script.append(" />");

      // LastModified is the single time-check column among the several date columns in this
      // script.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the Attendees table.\"");
      script.append(" />");

      // EventId and ContactId are the only columns that are required, insertable and updateable.
      // Both read from a nested xPath and filter through the dotted names event.id and contact.id.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The EventId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/contact/id\" ");
      script.append("other:internalname=\"contactId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"contact.id\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The ContactId of the Attendees table.\"");
      script.append(" />");

      // ContactFirstName and ContactLastName are the only nested columns with a sortname, and each
      // sortname repeats the dotted filter name, contact.firstName or contact.lastName.
      script.append("<attr ");
      script.append("name=\"ContactFirstName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/contact/firstName\" ");
      script.append("other:internalname=\"contactFirstName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"contact.firstName\" ");
      script.append("other:sortname=\"contact.firstName\" ");
      script.append(
          "desc=\"The ContactFirstName of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactLastName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/contact/lastName\" ");
      script.append("other:internalname=\"contactLastName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"contact.lastName\" ");
      script.append("other:sortname=\"contact.lastName\" ");
      script.append(
          "desc=\"The ContactLastName of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactEmail\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/contact/email\" ");
      script.append("other:internalname=\"contactEmail\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"contact.email\" ");
      script.append("desc=\"The ContactEmail of the Attendees table.\"");
      script.append(" />");

      // The registrationPath, invitationList and registrationType groups each make only their Id
      // column filterable, through a dotted name. Their Code and Name siblings carry no filter or
      // write flags.
      script.append("<attr ");
      script.append("name=\"RegistrationPathId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/registrationPath/id\" ");
      script.append("other:internalname=\"registrationPathId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"registrationPath.id\" ");
      script.append(
          "desc=\"The RegistrationPathId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"RegistrationPathCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/registrationPath/code\" ");
      script.append("other:internalname=\"registrationPathCode\" ");
      script.append(
          "desc=\"The RegistrationPathCode of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"RegistrationPathName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/registrationPath/name\" ");
      script.append("other:internalname=\"registrationPathName\" ");
      script.append(
          "desc=\"The RegistrationPathName of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"InvitationListId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/invitationList/id\" ");
      script.append("other:internalname=\"invitationListId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"invitationList.id\" ");
      script.append(
          "desc=\"The InvitationListId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"InvitationListName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/invitationList/name\" ");
      script.append("other:internalname=\"invitationListName\" ");
      script.append(
          "desc=\"The InvitationListName of the Attendees table.\"");
      script.append(" />");

      // The two WebLinks columns read the link fields under /data/webLinks and carry no flags;
      // their internal names sit on wrapped source lines without changing the text.
      script.append("<attr ");
      script.append("name=\"WebLinksAcceptRegistration\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/webLinks/acceptRegistration\" ");
      script.append(
          "other:internalname=\"webLinksAcceptRegistration\" ");
      script.append(
          "desc=\"The WebLinksAcceptRegistration of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WebLinksDeclineRegistration\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/webLinks/declineRegistration\" ");
      script.append(
          "other:internalname=\"webLinksDeclineRegistration\" ");
      script.append(
          "desc=\"The WebLinksDeclineRegistration of the Attendees table.\"");
      script.append(" />");

      // RegistrationTypeId is the one column here whose operator list adds IS and IS_NOT to = and
      // !=, giving four operators in all.
      script.append("<attr ");
      script.append("name=\"RegistrationTypeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/registrationType/id\" ");
      script.append("other:internalname=\"registrationTypeId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,IS,IS_NOT\" ");
      script.append("other:filter=\"registrationType.id\" ");
      script.append(
          "desc=\"The RegistrationTypeId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"RegistrationTypeName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/registrationType/name\" ");
      script.append("other:internalname=\"registrationTypeName\" ");
      script.append(
          "desc=\"The RegistrationTypeName of the Attendees table.\"");
      script.append(" />");

      // ExternalReferencesAggregate takes the whole /data/externalReferences value as one string
      // column.
      script.append("<attr ");
      script.append("name=\"ExternalReferencesAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/externalReferences\" ");
      script.append(
          "other:internalname=\"externalReferencesAggregate\" ");
      script.append(
          "desc=\"The ExternalReferencesAggregate of the Attendees table.\"");
      script.append(" />");

      // GroupId filters through group.id with = and !=, the pattern shared by the other nested Id
      // columns in this script.
      script.append("<attr ");
      script.append("name=\"GroupId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/group/id\" ");
      script.append("other:internalname=\"groupId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"group.id\" ");
      script.append("desc=\"The GroupId of the Attendees table.\"");
      script.append(" />");

      // GroupMember and GroupLeader are booleans read from /data/group. Only GroupLeader is
      // filterable, through group.leader.
      script.append("<attr ");
      script.append("name=\"GroupMember\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:xPath=\"/data/group/member\" ");
      script.append("other:internalname=\"groupMember\" ");
      script.append("desc=\"The GroupMember of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GroupLeader\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:xPath=\"/data/group/leader\" ");
      script.append("other:internalname=\"groupLeader\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"group.leader\" ");
      script.append("desc=\"The GroupLeader of the Attendees table.\"");
      script.append(" />");

      // QuestionsAggregate and AnswersAggregate hold whole values from /data/questions and
      // /data/answers as strings.
      script.append("<attr ");
      script.append("name=\"QuestionsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/questions\" ");
      script.append("other:internalname=\"questionsAggregate\" ");
      script.append("desc=\"The QuestionsAggregate of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AnswersAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/answers\" ");
      script.append("other:internalname=\"answersAggregate\" ");
      script.append("desc=\"The AnswersAggregate of the Attendees table.\"");
      script.append(" />");

      // The admissionItem trio reads id, code and name from /data/admissionItem, with no filter
      // attributes.
      script.append("<attr ");
      script.append("name=\"AdmissionItemId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/admissionItem/id\" ");
      script.append("other:internalname=\"admissionItemId\" ");
      script.append("desc=\"The AdmissionItemId of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AdmissionItemCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/admissionItem/code\" ");
      script.append("other:internalname=\"admissionItemCode\" ");
      script.append("desc=\"The AdmissionItemCode of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AdmissionItemName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/admissionItem/name\" ");
      script.append("other:internalname=\"admissionItemName\" ");
      script.append("desc=\"The AdmissionItemName of the Attendees table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AppointmentGroupsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/appointmentGroups\" ");
      script.append(
          "other:internalname=\"appointmentGroupsAggregate\" ");
      script.append(
          "desc=\"The AppointmentGroupsAggregate of the Attendees table.\"");
      script.append(" />");

      // DeletedGuest is a filterable boolean with no xPath. Its desc refers to the
      // IncludeDeletedGuests input declared just after it.
      script.append("<attr ");
      script.append("name=\"DeletedGuest\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"deletedGuest\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append(
          "desc=\"Indicates this attendee is a deleted guest. Deleted guests will only be included if IncludeDeletedGuests=true.\"");
      script.append(" />");

      // An input element rather than an attr: IncludeDeletedGuests carries other:extraurlparam
      // with the lower-camel name includeDeletedGuests and accepts only =. It sits inside rsb:info
      // with the columns, just before the header closes.
      script.append("<input ");
      script.append("name=\"IncludeDeletedGuests\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:extraurlparam=\"includeDeletedGuests\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append(
          "desc=\"Whether to include deleted guests in the response.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // GET, POST and MERGE only. Leaving out DELETE matches isDeletable false in the Attendees
      // descriptor.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");


      cventFiles.put("ATTENDEES_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // BudgetTotals view: eight readonly columns and one GET block, matching its VIEW descriptor.
      // Its key is EventId rather than an Id column. That key is also a path parameter referencing
      // Events.Id, the Id column of the Events script built later in this block.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"BudgetTotals\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from a BudgetTotals table.\"");
      script.append(">");
      // EventId combines key, a filter with = and !=, the dotted filter name event.id and
      // other:pathparam. It declares no other:xPath, only the internal name eventId.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("references=\"Events.Id\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the BudgetTotals table.\"");
      script.append(" />");

      // LastModifiedDate is a datetime without the time-check flag; no column in this view carries
      // that flag.
      script.append("<attr ");
      script.append("name=\"LastModifiedDate\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModifiedDate\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModifiedDate of the BudgetTotals table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Currency\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"currency\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Currency of the BudgetTotals table.\"");
      script.append(" />");

      // Each of the three version columns names a nested xPath and a dotted filter. VersionId and
      // VersionName accept only =, while VersionDefault also accepts !=; VersionDefault is typed
      // string, not boolean.
      script.append("<attr ");
      script.append("name=\"VersionId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/version/id\" ");
      script.append("other:internalname=\"versionId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:filter=\"version.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The VersionId of the BudgetTotals table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"VersionName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/version/name\" ");
      script.append("other:internalname=\"versionName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:filter=\"version.name\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The VersionName of the BudgetTotals table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"VersionDefault\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/version/default\" ");
      script.append("other:internalname=\"versionDefault\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"version.default\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The VersionDefault of the BudgetTotals table.\"");
      script.append(" />");

      // TotalHighLevelEstimateAmount is the only double column in this view, taken from the amount
      // field under /data/totalHighLevelEstimate.
      script.append("<attr ");
      script.append("name=\"TotalHighLevelEstimateAmount\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:xPath=\"/data/totalHighLevelEstimate/amount\" ");
      script.append("other:internalname=\"totalHighLevelEstimateAmount\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The TotalHighLevelEstimateAmount of the BudgetTotals table.\"");
      script.append(" />");

      // CostDetailAggregate takes the whole /data/costDetail value; EventBudgetItems declares a
      // column with the same name and path.
      script.append("<attr ");
      script.append("name=\"CostDetailAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/costDetail\" ");
      script.append("other:internalname=\"costDetailAggregate\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The CostDetailAggregate of the BudgetTotals table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("BUDGETTOTALS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // ContactGroups script: 13 columns and all four verbs, matching the TABLE descriptor with
      // every write flag true. No column is readonly, and none is a time-check column.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"ContactGroups\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the ContactGroups table.\"");
      script.append(">");
      // Id is filterable without an operator list, the same pattern as the AccountUserGroups key.
      // Here the filterable fragment comes before xs:type; attribute order within an XML element
      // does not change its meaning.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("other:filterable=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("desc=\"The Id of the ContactGroups table.\"");
      script.append(" />");

      // Name is the only required, insertable and updateable column, and its operator list ends
      // with a lowercase like.
      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"name\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Name of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ShortDescription\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"shortDescription\" ");
      script.append(
          "desc=\"The ShortDescription of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("desc=\"The Description of the ContactGroups table.\"");
      script.append(" />");

      // Type is filterable with = alone. Apart from Id, Name and Type, no column in this script is
      // filterable or carries write flags.
      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("desc=\"The Type of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Note\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"note\" ");
      script.append("desc=\"The Note of the ContactGroups table.\"");
      script.append(" />");

      // The audit columns Created through LastModifiedBy carry only a type and an internal name;
      // none is filterable here.
      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("desc=\"The Created of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("desc=\"The LastModified of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append(
          "desc=\"The LastModifiedBy of the ContactGroups table.\"");
      script.append(" />");

      // The three Distribution columns read from /data/distributionListInfo. Their column names
      // drop the ListInfo part of the path, so the name alone does not show the source.
      script.append("<attr ");
      script.append("name=\"DistributionSecurityType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/distributionListInfo/securityType\" ");
      script.append(
          "other:internalname=\"distributionSecurityType\" ");
      script.append(
          "desc=\"The DistributionSecurityType of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DistributionInternalNote\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/distributionListInfo/internalNote\" ");
      script.append(
          "other:internalname=\"distributionInternalNote\" ");
      script.append(
          "desc=\"The DistributionInternalNote of the ContactGroups table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DistributionStatus\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/distributionListInfo/status\" ");
      script.append("other:internalname=\"distributionStatus\" ");
      script.append(
          "desc=\"The DistributionStatus of the ContactGroups table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // All four verbs, the full set also declared by AccountUserGroups, Contacts, Exhibitors,
      // Speakers and Users.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("CONTACTGROUPS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Contacts script. Its header carries both other:customfieldtype=Contact and
      // other:wrapjsonforinserts, the same two extra pairs found in the Contacts descriptor in
      // addSchemas, which is why that array has 17 elements rather than 13. All four verbs are
      // declared below.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Contacts\" ");
      script.append("other:isinternal=\"true\" ");
      // The description fragment ends with a space because two more header attributes follow it.
      script.append("description=\"Returns data from the Contacts table.\" ");
      script.append("other:customfieldtype=\"Contact\" ");
      script.append("other:wrapjsonforinserts=\"true\"");
      script.append(">");
      // Id alone carries other:isupdatedrequired. No column in this script sets isRequired,
      // isInsertable or isUpdateable, so, unlike Events or Speakers, this header has no flag-based
      // list of writable columns.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isupdatedrequired=\"true\" ");
      script.append("other:internalname=\"id\" ");
      script.append("desc=\"The Id of the Contacts table.\"");
      script.append(" />");

      // ParentId is a plain string with no filter or key attributes.
      script.append("<attr ");
      script.append("name=\"ParentId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"parentId\" ");
      script.append("desc=\"The ParentId of the Contacts table.\"");
      script.append(" />");

      // FirstName, LastName and Email are the three columns whose operators add like to = and !=.
      // The other filterable text columns allow only = and !=.
      script.append("<attr ");
      script.append("name=\"FirstName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:internalname=\"firstName\" ");
      script.append("desc=\"The FirstName of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:internalname=\"lastName\" ");
      script.append("desc=\"The LastName of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MiddleName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"middleName\" ");
      script.append("desc=\"The MiddleName of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Nickname\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"nickname\" ");
      script.append("desc=\"The Nickname of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Email\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:internalname=\"email\" ");
      script.append("desc=\"The Email of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CcEmail\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"ccEmail\" ");
      script.append("desc=\"The CcEmail of the Contacts table.\"");
      script.append(" />");

      // Gender, PrimaryAddressType and Prefix are plain strings between filterable columns and
      // have no operator lists.
      script.append("<attr ");
      script.append("name=\"Gender\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"gender\" ");
      script.append("desc=\"The Gender of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Company\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"company\" ");
      script.append("desc=\"The Company of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Designation\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"designation\" ");
      script.append("desc=\"The Designation of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"title\" ");
      script.append("desc=\"The Title of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PrimaryAddressType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"primaryAddressType\" ");
      script.append("desc=\"The PrimaryAddressType of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomePhone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"homePhone\" ");
      script.append("desc=\"The HomePhone of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeFax\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"homeFax\" ");
      script.append("desc=\"The HomeFax of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkPhone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"workPhone\" ");
      script.append("desc=\"The WorkPhone of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkFax\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"workFax\" ");
      script.append("desc=\"The WorkFax of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SourceId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"sourceId\" ");
      script.append("desc=\"The SourceId of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MobilePhone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"mobilePhone\" ");
      script.append("desc=\"The MobilePhone of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Prefix\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"prefix\" ");
      script.append("desc=\"The Prefix of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Pager\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"pager\" ");
      script.append("desc=\"The Pager of the Contacts table.\"");
      script.append(" />");

      // Deleted is a filterable boolean. Purged further down is also boolean but not filterable,
      // and its desc ties its appearance to the IncludePurged input.
      script.append("<attr ");
      script.append("name=\"Deleted\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"deleted\" ");
      script.append("desc=\"The Deleted of the Contacts table.\"");
      script.append(" />");

      // From Npi through Pronouns the columns carry only a type and an internal name; DateOfBirth
      // is the one datetime among them.
      script.append("<attr ");
      script.append("name=\"Npi\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"npi\" ");
      script.append("desc=\"The Npi of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DateOfBirth\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"dateOfBirth\" ");
      script.append("desc=\"The DateOfBirth of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PassportNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"passportNumber\" ");
      script.append("desc=\"The PassportNumber of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SocialSecurityNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"socialSecurityNumber\" ");
      script.append(
          "desc=\"The SocialSecurityNumber of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"NationalIdentificationNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"nationalIdentificationNumber\" ");
      script.append(
          "desc=\"The NationalIdentificationNumber of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Headline\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"headline\" ");
      script.append("desc=\"The Headline of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PersonalWebsite\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"personalWebsite\" ");
      script.append("desc=\"The PersonalWebsite of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Biography\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"biography\" ");
      script.append("desc=\"The Biography of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Pronouns\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"pronouns\" ");
      script.append("desc=\"The Pronouns of the Contacts table.\"");
      script.append(" />");

      // Created offers the six comparison operators but, unlike LastModified below, is not the
      // time-check column.
      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:internalname=\"created\" ");
      script.append("desc=\"The Created of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the Contacts table.\"");
      script.append(" />");

      // EventId reads /data/event/id but, unlike EventId in Attendees, is neither filterable nor
      // required.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("desc=\"The EventId of the Contacts table.\"");
      script.append(" />");

      // TypeId filters through type.id with = and !=; TypeName beside it has no filter.
      script.append("<attr ");
      script.append("name=\"TypeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/type/id\" ");
      script.append("other:internalname=\"typeId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"type.id\" ");
      script.append("desc=\"The TypeId of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TypeName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/type/name\" ");
      script.append("other:internalname=\"typeName\" ");
      script.append("desc=\"The TypeName of the Contacts table.\"");
      script.append(" />");

      // The seven Membership columns read from /data/membership. All are strings with no filters,
      // including date-like fields such as joined, expiration and lastRenewal.
      script.append("<attr ");
      script.append("name=\"MembershipType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/type\" ");
      script.append("other:internalname=\"membershipType\" ");
      script.append("desc=\"The MembershipType of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MembershipPlan\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/plan\" ");
      script.append("other:internalname=\"membershipPlan\" ");
      script.append("desc=\"The MembershipPlan of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MembershipJoined\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/joined\" ");
      script.append("other:internalname=\"membershipJoined\" ");
      script.append("desc=\"The MembershipJoined of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MembershipExpiration\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/expiration\" ");
      script.append("other:internalname=\"membershipExpiration\" ");
      script.append("desc=\"The MembershipExpiration of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MembershipLastRenewal\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/lastRenewal\" ");
      script.append("other:internalname=\"membershipLastRenewal\" ");
      script.append(
          "desc=\"The MembershipLastRenewal of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MembershipAmountDue\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/amountDue\" ");
      script.append("other:internalname=\"membershipAmountDue\" ");
      script.append("desc=\"The MembershipAmountDue of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MembershipListInDirectory\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/membership/listInDirectory\" ");
      script.append("other:internalname=\"membershipListInDirectory\" ");
      script.append(
          "desc=\"The MembershipListInDirectory of the Contacts table.\"");
      script.append(" />");

      // The home and work address groups mirror each other. In each, country, address1 to address3
      // and city are filterable through dotted names such as homeAddress.city, while region,
      // regionCode, countryCode and postalCode are not.
      script.append("<attr ");
      script.append("name=\"HomeAddressRegion\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/region\" ");
      script.append("other:internalname=\"homeAddressRegion\" ");
      script.append(
          "desc=\"The HomeAddressRegion of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressRegionCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/regionCode\" ");
      script.append("other:internalname=\"homeAddressRegionCode\" ");
      script.append(
          "desc=\"The HomeAddressRegionCode of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressCountry\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/country\" ");
      script.append("other:internalname=\"homeAddressCountry\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"homeAddress.country\" ");
      script.append("desc=\"The HomeAddressCountry of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressAddress1\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/address1\" ");
      script.append("other:internalname=\"homeAddressAddress1\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"homeAddress.address1\" ");
      script.append("desc=\"The HomeAddressAddress1 of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressAddress2\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/address2\" ");
      script.append("other:internalname=\"homeAddressAddress2\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"homeAddress.address2\" ");
      script.append("desc=\"The HomeAddressAddress2 of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressAddress3\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/address3\" ");
      script.append("other:internalname=\"homeAddressAddress3\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"homeAddress.address3\" ");
      script.append("desc=\"The HomeAddressAddress3 of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressCity\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/city\" ");
      script.append("other:internalname=\"homeAddressCity\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"homeAddress.city\" ");
      script.append("desc=\"The HomeAddressCity of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressCountryCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/countryCode\" ");
      script.append("other:internalname=\"homeAddressCountryCode\" ");
      script.append(
          "desc=\"The HomeAddressCountryCode of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HomeAddressPostalCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/homeAddress/postalCode\" ");
      script.append("other:internalname=\"homeAddressPostalCode\" ");
      script.append(
          "desc=\"The HomeAddressPostalCode of the Contacts table.\"");
      script.append(" />");

      // The work address block repeats the nine-column home layout, with workAddress in every path
      // and filter name.
      script.append("<attr ");
      script.append("name=\"WorkAddressRegion\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/region\" ");
      script.append("other:internalname=\"workAddressRegion\" ");
      script.append(
          "desc=\"The WorkAddressRegion of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressRegionCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/regionCode\" ");
      script.append("other:internalname=\"workAddressRegionCode\" ");
      script.append(
          "desc=\"The WorkAddressRegionCode of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressCountry\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/country\" ");
      script.append("other:internalname=\"workAddressCountry\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"workAddress.country\" ");
      script.append("desc=\"The WorkAddressCountry of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressAddress1\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/address1\" ");
      script.append("other:internalname=\"workAddressAddress1\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"workAddress.address1\" ");
      script.append("desc=\"The WorkAddressAddress1 of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressAddress2\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/address2\" ");
      script.append("other:internalname=\"workAddressAddress2\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"workAddress.address2\" ");
      script.append("desc=\"The WorkAddressAddress2 of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressAddress3\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/address3\" ");
      script.append("other:internalname=\"workAddressAddress3\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"workAddress.address3\" ");
      script.append("desc=\"The WorkAddressAddress3 of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressCity\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/city\" ");
      script.append("other:internalname=\"workAddressCity\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"workAddress.city\" ");
      script.append("desc=\"The WorkAddressCity of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressCountryCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/countryCode\" ");
      script.append("other:internalname=\"workAddressCountryCode\" ");
      script.append(
          "desc=\"The WorkAddressCountryCode of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkAddressPostalCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/workAddress/postalCode\" ");
      script.append("other:internalname=\"workAddressPostalCode\" ");
      script.append(
          "desc=\"The WorkAddressPostalCode of the Contacts table.\"");
      script.append(" />");

      // ComplianceAggregate takes the whole /data/compliance value as one string.
      script.append("<attr ");
      script.append("name=\"ComplianceAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/compliance\" ");
      script.append("other:internalname=\"complianceAggregate\" ");
      script.append("desc=\"The ComplianceAggregate of the Contacts table.\"");
      script.append(" />");

      // Of the three optOut columns only OptOutOptedOut is filterable, through optOut.optedOut;
      // OptOutDate and OptOutBy carry only their paths.
      script.append("<attr ");
      script.append("name=\"OptOutOptedOut\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/optOut/optedOut\" ");
      script.append("other:internalname=\"optOutOptedOut\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"optOut.optedOut\" ");
      script.append("desc=\"The OptOutDate of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OptOutDate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/optOut/date\" ");
      script.append("other:internalname=\"optOutDate\" ");
      script.append("desc=\"The OptOut of the Contacts table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OptOutBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/optOut/by\" ");
      script.append("other:internalname=\"optOutBy\" ");
      script.append("desc=\"The OptOut of the Contacts table.\"");
      script.append(" />");

      // Purged is a boolean with no xPath and no filter attributes; only the internal name purged
      // identifies it.
      script.append("<attr ");
      script.append("name=\"Purged\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"purged\" ");
      script.append(
          "desc=\"True indicates a contact is purged. Purged contacts have only partial data retained, and will be permanently deleted in 30 days. Purged contacts will only be included if IncludePurged=true.\"");
      script.append(" />");

      // Like IncludeDeletedGuests in Attendees, IncludePurged is an input whose
      // other:extraurlparam is the lower-camel includePurged, and it accepts only =.
      script.append("<input ");
      script.append("name=\"IncludePurged\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:extraurlparam=\"includePurged\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append(
          "desc=\"Whether to include purged contacts in the response.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // All four verbs, matching the Contacts descriptor, where insert, update and delete are all
      // true.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("CONTACTS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // ContactTypes view: four readonly columns and a GET block, matching its VIEW descriptor.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"ContactTypes\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the ContactTypes table.\"");
      script.append(">");
      // Id is filterable without an operator list, and Name is filterable with =, != and like;
      // Code and Description have no filter.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:internalname=\"id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the ContactTypes table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Code of the ContactTypes table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:internalname=\"name\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Name of the ContactTypes table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Description of the ContactTypes table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("CONTACTTYPES_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // CustomFields script: 19 columns with GET, POST and MERGE, matching the descriptor that
      // allows insert and update but not delete.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"CustomFields\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the CustomFields table.\"");
      script.append(">");
      // Id is the key, with = and !=, and has no write flags.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Id of the CustomFields table.\"");
      script.append(" />");

      // Category, Name, Code and Type are the four required, insertable and updateable columns.
      // Category filters with = only and Code with = and !=, while Name and Type are not
      // filterable.
      script.append("<attr ");
      script.append("name=\"Category\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"category\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Category of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"name\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Name of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Code of the CustomFields table.\"");
      script.append(" />");

      // Required is a boolean data column of the record. It is separate from the other:isRequired
      // flag, which this column does not carry.
      script.append("<attr ");
      script.append("name=\"Required\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"required\" ");
      script.append("desc=\"The Required of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Type of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Order\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"order\" ");
      script.append("desc=\"The Order of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HelpText\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"helpText\" ");
      script.append("desc=\"The HelpText of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DisplayInDataTag\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"displayInDataTag\" ");
      script.append("desc=\"The DisplayInDataTag of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DefaultTagText\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"defaultTagText\" ");
      script.append("desc=\"The DefaultTagText of the CustomFields table.\"");
      script.append(" />");

      // ConsentField and DisplayInEventCreationWizard are booleans with no filter or write flags.
      script.append("<attr ");
      script.append("name=\"ConsentField\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"consentField\" ");
      script.append("desc=\"The ConsentField of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DisplayInEventCreationWizard\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"displayInEventCreationWizard\" ");
      script.append(
          "desc=\"The DisplayInEventCreationWizard of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("desc=\"The Created of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the CustomFields table.\"");
      script.append(" />");

      // LastModified is the time-check column. Its operators appear in the order =,!=,>,>=,<,<=:
      // the same six as elsewhere, in a different sequence.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,>=,<,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the CustomFields table.\"");
      script.append(" />");

      // The three Details columns read from /data/details and are all strings, including minimum
      // and maximum.
      script.append("<attr ");
      script.append("name=\"DetailsAnswerFormat\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/details/answerFormat\" ");
      script.append("other:internalname=\"detailsAnswerFormat\" ");
      script.append("desc=\"The DetailsAnswerFormat of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DetailsMinimum\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/details/minimum\" ");
      script.append("other:internalname=\"detailsMinimum\" ");
      script.append("desc=\"The DetailsMinimum of the CustomFields table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DetailsMaximum\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/details/maximum\" ");
      script.append("other:internalname=\"detailsMaximum\" ");
      script.append("desc=\"The DetailsMaximum of the CustomFields table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("CUSTOMFIELDS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // DiscountedAgendaItems view: four readonly columns and a GET block. Two columns carry
      // key=true, Id and EventId, so the key is compound; EventId is also a path parameter
      // referencing Events.Id.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"DiscountedAgendaItems\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Gets agenda items that are associated with discounts for a specified event.\"");
      script.append(">");
      // Id is a key but is not filterable, unlike the key columns of most scripts here.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The unique identifier of the agenda item.\"");
      script.append(" />");

      // Type accepts = and IN. Its desc lists five agenda item kinds: AdmissionItem,
      // MembershipItem, QuantityItem, Session and SessionBundle.
      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,IN\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"Specifies the type of agenda item that a discount is associated with. Can be AdmissionItem, MembershipItem, QuantityItem, Session, SessionBundle.\"");
      script.append(" />");

      // DiscountId reads /data/discount/id and filters as discount.id with = and IN.
      script.append("<attr ");
      script.append("name=\"DiscountId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/discount/id\" ");
      script.append("other:internalname=\"discountId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,IN\" ");
      script.append("other:filter=\"discount.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"Discount Id.\"");
      script.append(" />");

      // EventId is filterable and a path parameter but lists no operators.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("references=\"Events.Id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"Event Id.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");
      // Stored as DISCOUNTEDAGENDAITEMS_INTERNAL.RSD. The builder is local to this block, so the
      // next script starts from a fresh, empty builder.
      cventFiles.put("DISCOUNTEDAGENDAITEMS_INTERNAL.RSD", script.toString());
    }
    {
      // Emails view: 20 readonly columns and a GET block, matching its VIEW descriptor.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Emails\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the Emails table.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Subject\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"subject\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Subject of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"From\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"from\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The From of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"To\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"to\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The To of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Type of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Sent\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"sent\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Sent of the Emails table.\"");
      script.append(" />");

      // Status is filterable with = only. LastModified and the three nested id columns at the end
      // are the other filterable columns.
      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:internalname=\"status\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Status of the Emails table.\"");
      script.append(" />");

      // Undeliverable, Opened, Clicked and Bounced are booleans, while FirstOpened and
      // FirstClicked are typed string rather than datetime.
      script.append("<attr ");
      script.append("name=\"Undeliverable\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"undeliverable\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Undeliverable of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Opened\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"opened\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Opened of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"FirstOpened\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"firstOpened\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The FirstOpened of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Clicked\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"clicked\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Clicked of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"FirstClicked\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"firstClicked\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The FirstClicked of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Bounced\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"bounced\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Bounced of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the Emails table.\"");
      script.append(" />");

      // LastModified is the time-check column and offers =,>=,<=,<,>: five operators, without !=.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,>=,<=,<,>\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModified of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModifiedBy of the Emails table.\"");
      script.append(" />");

      // EventId, ContactId and AttendeeId each filter with = only through a dotted name and read
      // from nested paths under /data.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:filter=\"contact.id\" ");
      script.append("other:xPath=\"/data/contact/id\" ");
      script.append("other:internalname=\"contactId\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The ContactId of the Emails table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AttendeeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("other:filter=\"attendee.id\" ");
      script.append("other:xPath=\"/data/attendee/id\" ");
      script.append("other:internalname=\"attendeeId\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AttendeeId of the Emails table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EMAILS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventBudgetItems script. The header puts other:customfieldtype=Budget Item ahead of
      // description, in the same order as its addSchemas array. 32 columns follow, then GET, POST
      // and MERGE blocks matching the descriptor that allows insert and update.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventBudgetItems\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("other:customfieldtype=\"Budget Item\" ");
      script.append("description=\"Returns data from the EventBudgetItems table.\"");
      script.append(">");
      // Deleted comes first, a filterable boolean with = and !=; column order here does not start
      // with the key.
      script.append("<attr ");
      script.append("name=\"Deleted\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"deleted\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Deleted of the EventBudgetItems table.\"");
      script.append(" />");

      // Id is one of two key columns, the other being EventId at the end, so the key is compound.
      // Id filters with = only.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("desc=\"The Id of the EventBudgetItems table.\"");
      script.append(" />");

      // The required, insertable and updateable columns are CostType, Name, Status, Date,
      // CostIncludesTaxGratuity, CalculateTaxOnGratuity, GratuityType, Currency, ConversionRate
      // and CategoryId: ten in all.
      script.append("<attr ");
      script.append("name=\"CostType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"costType\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The CostType of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"name\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Name of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("desc=\"The Code of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"status\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Status of the EventBudgetItems table.\"");
      script.append(" />");

      // Date is the time-check column. It is the only column that offers range operators alone,
      // >,<,>=,<=, with neither = nor !=.
      script.append("<attr ");
      script.append("name=\"Date\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"date\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\">,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Date of the EventBudgetItems table.\"");
      script.append(" />");

      // LastModifiedDate is a datetime with no flags; the time-check role belongs to Date.
      script.append("<attr ");
      script.append("name=\"LastModifiedDate\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModifiedDate\" ");
      script.append(
          "desc=\"The LastModifiedDate of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CostIncludesTaxGratuity\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"costIncludesTaxGratuity\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append(
          "desc=\"The CostIncludesTaxGratuity of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CalculateTaxOnGratuity\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"calculateTaxOnGratuity\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append(
          "desc=\"The CalculateTaxOnGratuity of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GratuityType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"gratuityType\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append(
          "desc=\"The GratuityType of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"InternalNote\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"internalNote\" ");
      script.append(
          "desc=\"The InternalNote of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Currency\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"currency\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append(
          "desc=\"The Currency of the EventBudgetItems table.\"");
      script.append(" />");

      // ConversionRateLocked and ConversionRate are both typed string; only ConversionRate is
      // required.
      script.append("<attr ");
      script.append("name=\"ConversionRateLocked\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"conversionRateLocked\" ");
      script.append(
          "desc=\"The ConversionRateLocked of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ConversionRate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"conversionRate\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append(
          "desc=\"The ConversionRate of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AssociatedSession\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"associatedSession\" ");
      script.append(
          "desc=\"The AssociatedSession of the EventBudgetItems table.\"");
      script.append(" />");

      // CategoryId and CategoryName read /data/category and filter through category.id and
      // category.name; only CategoryId is required.
      script.append("<attr ");
      script.append("name=\"CategoryId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"category.id\" ");
      script.append("other:internalname=\"categoryId\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The CategoryId of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/name\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"category.name\" ");
      script.append("other:internalname=\"categoryName\" ");
      script.append("desc=\"The CategoryName of the EventBudgetItems table.\"");
      script.append(" />");

      // The subcategory columns read from /data/subCategory but filter as subcategory.id and
      // subcategory.name, so the path and filter spellings differ in case.
      script.append("<attr ");
      script.append("name=\"SubCategoryId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/subCategory/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"subcategory.id\" ");
      script.append("other:internalname=\"subCategoryId\" ");
      script.append(
          "desc=\"The SubCategoryId of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SubCategoryName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/subCategory/name\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"subcategory.name\" ");
      script.append("other:internalname=\"subCategoryName\" ");
      script.append(
          "desc=\"The SubCategoryName of the EventBudgetItems table.\"");
      script.append(" />");

      // VendorId and VendorName are filterable through vendor.id and vendor.name; VendorType is
      // not.
      script.append("<attr ");
      script.append("name=\"VendorId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/vendor/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"vendor.id\" ");
      script.append("other:internalname=\"vendorId\" ");
      script.append("desc=\"The VendorId of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"VendorName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/vendor/name\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"vendor.name\" ");
      script.append("other:internalname=\"vendorName\" ");
      script.append("desc=\"The VendorName of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"VendorType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/vendor/type\" ");
      script.append("other:internalname=\"vendorType\" ");
      script.append("desc=\"The VendorType of the EventBudgetItems table.\"");
      script.append(" />");

      // The generalLedger trio reads id, code and name under /data/generalLedger, with no filters.
      script.append("<attr ");
      script.append("name=\"GeneralLedgerId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/generalLedger/id\" ");
      script.append("other:internalname=\"generalLedgerId\" ");
      script.append(
          "desc=\"The GeneralLedgerId of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GeneralLedgerCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/generalLedger/code\" ");
      script.append("other:internalname=\"generalLedgerCode\" ");
      script.append(
          "desc=\"The GeneralLedgerCode of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GeneralLedgerName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/generalLedger/name\" ");
      script.append("other:internalname=\"generalLedgerName\" ");
      script.append(
          "desc=\"The GeneralLedgerName of the EventBudgetItems table.\"");
      script.append(" />");

      // CostAvoidanceAmount is the only double column in this script.
      script.append("<attr ");
      script.append("name=\"CostAvoidanceAmount\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:xPath=\"/data/costAvoidance/amount\" ");
      script.append("other:internalname=\"costAvoidanceAmount\" ");
      script.append(
          "desc=\"The CostAvoidanceAmount of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CostAvoidanceDescription\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/costAvoidance/description\" ");
      script.append("other:internalname=\"costAvoidanceDescription\" ");
      script.append(
          "desc=\"The CostAvoidanceDescription of the EventBudgetItems table.\"");
      script.append(" />");

      // CostDetailAggregate, SavingsAggregate and AssociatedRegistrantsAggregate each take a whole
      // sub-value as one string.
      script.append("<attr ");
      script.append("name=\"CostDetailAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/costDetail\" ");
      script.append("other:internalname=\"costDetailAggregate\" ");
      script.append(
          "desc=\"The CostDetailAggregate of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SavingsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/savings\" ");
      script.append("other:internalname=\"savingsAggregate\" ");
      script.append(
          "desc=\"The SavingsAggregate of the EventBudgetItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AssociatedRegistrantsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/associatedRegistrants\" ");
      script.append(
          "other:internalname=\"associatedRegistrantsAggregate\" ");
      script.append(
          "desc=\"The AssociatedRegistrantsAggregate of the EventBudgetItems table.\"");
      script.append(" />");

      // EventId is the second key, read from /data/event/id. It is a path parameter referencing
      // Events.Id and is marked other:clientsidefield with upper-case TRUE. It is filterable but
      // has no operator list and no dotted filter.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("references=\"Events.Id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("other:clientsidefield=\"TRUE\" ");
      script.append("desc=\"The EventId of the EventBudgetItems table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // GET, POST and MERGE, with no DELETE, matching isDeletable false.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTBUDGETITEMS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventOrderItems view: 36 readonly columns, none with key=true, and a single GET block,
      // matching its VIEW descriptor.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventOrderItems\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from the EventOrderItems table.\"");
      script.append(">");
      // Id is filterable with = and != but is not declared a key.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the EventOrderItems table.\"");
      script.append(" />");

      // EventId is a path parameter referencing Events.Id and also a dotted filter, event.id, with
      // = and !=.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("references=\"Events.Id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The EventId field of the EventOrderItems table.\"");
      script.append(" />");

      // Guest, Active, Tiered and Deleted are booleans with no filters.
      script.append("<attr ");
      script.append("name=\"Guest\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"guest\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Guest field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Active\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"active\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Active field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"name\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Name field of the EventOrderItems table.\"");
      script.append(" />");

      // Price, Quantity, AmountOrdered, AmountPaid, AmountDue and ProductPriceTierAmount are typed
      // double, six numeric columns. EventOrders types its amount columns as decimal instead.
      script.append("<attr ");
      script.append("name=\"Price\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:internalname=\"price\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Price field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Quantity\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:internalname=\"quantity\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Quantity field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AmountOrdered\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:internalname=\"amountOrdered\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AmountOrdered field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AmountPaid\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:internalname=\"amountPaid\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AmountPaid field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AmountDue\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:internalname=\"amountDue\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AmountDue field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ProductPriceTierAmount\" ");
      script.append("xs:type=\"double\" ");
      script.append("other:internalname=\"productPriceTierAmount\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The ProductPriceTierAmount field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Tiered\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"tiered\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Tiered field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Deleted\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"deleted\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Deleted field of the EventOrderItems table.\"");
      script.append(" />");

      // Created and LastModified offer the six comparison operators; LastModified alone is the
      // time-check column.
      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The CreatedBy field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModified field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModifiedBy field of the EventOrderItems table.\"");
      script.append(" />");

      // Besides EventId, the filterable nested columns are ProductId, ProductType, OrderId and
      // AttendeeId, each through a dotted name.
      script.append("<attr ");
      script.append("name=\"ProductId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"productId\" ");
      script.append("other:xPath=\"/data/product/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"product.id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The ProductId field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ProductType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"productType\" ");
      script.append("other:xPath=\"/data/product/type\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"product.type\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The ProductType field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OrderId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"orderId\" ");
      script.append("other:xPath=\"/data/order/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"order.id\" ");
      script.append("readonly=\"true\" ");
      // The desc value is appended in two pieces that join into one quoted attribute, the same
      // text a single append would give.
      script.append("desc=\"Th");
      script.append("e OrderId field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OrderType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"orderType\" ");
      script.append("other:xPath=\"/data/order/type\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The OrderType field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AttendeeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"attendeeId\" ");
      script.append("other:xPath=\"/data/attendee/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"attendee.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AttendeeId field of the EventOrderItems table.\"");
      script.append(" />");

      // GuestDetailId, FeeId and FeeName read nested paths and carry no filters.
      script.append("<attr ");
      script.append("name=\"GuestDetailId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"guestDetailId\" ");
      script.append("other:xPath=\"/data/guestDetail/id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GuestDetailId field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"FeeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"feeId\" ");
      script.append("other:xPath=\"/data/fee/id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The FeeId field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"FeeName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"feeName\" ");
      script.append("other:xPath=\"/data/fee/name\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The FeeName field of the EventOrderItems table.\"");
      script.append(" />");

      // The five GeneralLedgerItems columns read from /data/generalLedgerItems;
      // AllocationPercentage is typed string, not numeric.
      script.append("<attr ");
      script.append("name=\"GeneralLedgerItemsId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"generalLedgerItemsId\" ");
      script.append("other:xPath=\"/data/generalLedgerItems/id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsId field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GeneralLedgerItemsName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"generalLedgerItemsName\" ");
      script.append("other:xPath=\"/data/generalLedgerItems/name\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsName field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GeneralLedgerItemsCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"generalLedgerItemsCode\" ");
      script.append("other:xPath=\"/data/generalLedgerItems/code\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsCode field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GeneralLedgerItemsDescription\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"generalLedgerItemsDescription\" ");
      script.append("other:xPath=\"/data/generalLedgerItems/description\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GeneralLedgerItemsAllocationPercentage\" ");
      script.append("xs:type=\"string\" ");
      script.append(
          "other:internalname=\"generalLedgerItemsAllocationPercentage\" ");
      script.append(
          "other:xPath=\"/data/generalLedgerItems/allocationPercentage\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsAllocationPercentage field of the EventOrderItems table.\"");
      script.append(" />");

      // The six Discounts columns read from /data/discounts and are all strings, including value
      // and amount.
      script.append("<attr ");
      script.append("name=\"DiscountsId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountsId\" ");
      script.append("other:xPath=\"/data/discounts/id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountsName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountsName\" ");
      script.append("other:xPath=\"/data/discounts/name\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountsCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountsCode\" ");
      script.append("other:xPath=\"/data/discounts/code\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountsType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountsType\" ");
      script.append("other:xPath=\"/data/discounts/type\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountsValue\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountsValue\" ");
      script.append("other:xPath=\"/data/discounts/value\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountsAmount\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountsAmount\" ");
      script.append("other:xPath=\"/data/discounts/amount\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The GeneralLedgerItemsDescription field of the EventOrderItems table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTORDERITEMS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventOrders view: other:customfieldtype=Event in the header, the same value Events uses,
      // then 20 readonly columns with no key and a single GET block.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventOrders\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("other:customfieldtype=\"Event\" ");
      script.append("description=\"Returns data from the EventOrders table.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the EventOrders table.\"");
      script.append(" />");

      // EventId is a path parameter and a dotted filter but, unlike EventId in EventOrderItems,
      // carries no references attribute.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AttendeeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"attendeeId\" ");
      script.append("other:xPath=\"/data/attendee/id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AttendeeId of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Number\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"number\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Number of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Cancelled\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"cancelled\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Cancelled of the EventOrders table.\"");
      script.append(" />");

      // Type is filterable with = and !=; Number, Cancelled and InvoiceNumber are not.
      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Type of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"InvoiceNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"invoiceNumber\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The InvoiceNumber of the EventOrders table.\"");
      script.append(" />");

      // The three amount columns in this script are typed decimal.
      script.append("<attr ");
      script.append("name=\"AmountOrdered\" ");
      script.append("xs:type=\"decimal\" ");
      script.append("other:internalname=\"amountOrdered\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AmountOrdered of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AmountPaid\" ");
      script.append("xs:type=\"decimal\" ");
      script.append("other:internalname=\"amountPaid\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AmountPaid of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AmountDue\" ");
      script.append("xs:type=\"decimal\" ");
      script.append("other:internalname=\"amountDue\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AmountDue of the EventOrders table.\"");
      script.append(" />");

      // The four Discount columns use singular names but read from the plural /data/discounts
      // path.
      script.append("<attr ");
      script.append("name=\"DiscountName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountName\" ");
      script.append("other:xPath=\"/data/discounts/name\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The DiscountName of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountCode\" ");
      script.append("other:xPath=\"/data/discounts/code\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The DiscountCode of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountType\" ");
      script.append("other:xPath=\"/data/discounts/type\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The DiscountType of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DiscountValue\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"discountValue\" ");
      script.append("other:xPath=\"/data/discounts/value\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The DiscountValue of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PaymentMethod\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"paymentMethod\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The PaymentMethod of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ReferenceNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"referenceNumber\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The ReferenceNumber of the EventOrders table.\"");
      script.append(" />");

      // Created and LastModified offer six comparison operators; LastModified is the time-check
      // column.
      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModified of the EventOrders table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModifiedBy of the EventOrders table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTORDERS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventQuestions view: nine readonly columns and a GET block.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventQuestions\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the EventQuestions table.\"");
      script.append(">");
      // Id, Code and Tag filter with = and !=; Text is not filterable.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Text\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"text\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Text of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"code\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Code of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Tag\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:internalname=\"tag\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Tag of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModified of the EventQuestions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModifiedBy of the EventQuestions table.\"");
      script.append(" />");

      // EventId is a dotted filter but, unlike several other EventId columns, is not a path
      // parameter.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the EventQuestions table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      // The push element is appended in two pieces that join into the same text as the single-call
      // form in the other scripts.
      script.append("<rsb:pu");
      script.append("sh op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTQUESTIONS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventSurveyResponses view: 13 readonly columns and a GET block.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventSurveyResponses\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from the EventSurveyResponses table.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the EventSurveyResponses table.\"");
      script.append(" />");

      // Score is typed string and has no filter.
      script.append("<attr ");
      script.append("name=\"Score\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"score\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Score of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the EventSurveyResponses table.\"");
      script.append(" />");

      // LastModified pairs supportbeforeafter with isTimeCheckColumn and is not filterable; the
      // wrapped source line changes nothing in the fragment.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append(
          "other:supportbeforeafter=\"true\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModified of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModifiedBy of the EventSurveyResponses table.\"");
      script.append(" />");

      // EventId, SessionId, SpeakerId, RespondentId and QuestionId each filter through a dotted
      // name with = and !=. SurveyId reads /data/survey/id but has no filter.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SurveyId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/survey/id\" ");
      script.append("other:internalname=\"surveyId\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The SurveyId of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SessionId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/session/id\" ");
      script.append("other:internalname=\"sessionId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"session.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The SessionId of the EventSurveyResponses table.\"");
      script.append(" />");

      // The name attribute is split over two appends that join into name="SpeakerId".
      script.append("<attr ");
      script.append("name=\"Speake");
      script.append("rId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/speaker/id\" ");
      script.append("other:internalname=\"speakerId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"speaker.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The SpeakerId of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"RespondentId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/respondent/id\" ");
      script.append("other:internalname=\"respondentId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"respondent.id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The RespondentId of the EventSurveyResponses table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"QuestionId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/question/id\" ");
      script.append("other:internalname=\"questionId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"question.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The QuestionId of the EventSurveyResponses table.\"");
      script.append(" />");

      // AnswersAggregate holds the whole /data/answers value as one string.
      script.append("<attr ");
      script.append("name=\"AnswersAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/answers\" ");
      script.append("other:internalname=\"answersAggregate\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AnswersAggregate of the EventSurveyResponses table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTSURVEYRESPONSES_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventSurveys view: 22 readonly columns and a GET block. Id and EventId both carry
      // key=true, and EventId is a path parameter referencing Events.Id.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventSurveys\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from the surveys associated to a single event.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the EventSurveys table.\"");
      script.append(" />");

      // EventId is filterable and a path parameter, with no operator list and no xPath.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("references=\"Events.Id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the EventSurveys table.\"");
      script.append(" />");

      // Type is the only column here besides the two keys that carries a filter.
      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Type of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AvailableTo\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"availableTo\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AvailableTo of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AudienceType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"audienceType\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AudienceType of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SessionMatch\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"sessionMatch\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The SessionMatch of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ParentId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"parentId\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The ParentId of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"title\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Title of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Code of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Timezone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"timezone\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Timezone of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Description of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CloseAfter\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"closeAfter\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CloseAfter of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Created of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the EventSurveys table.\"");
      script.append(" />");

      // LastModified pairs supportbeforeafter with isTimeCheckColumn and is not filterable.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append(
          "other:supportbeforeafter=\"true\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModified of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The LastModifiedBy of the EventSurveys table.\"");
      script.append(" />");

      // SessionsAggregate holds the whole /data/sessions value; the Author columns that follow
      // read from /data/author.
      script.append("<attr ");
      script.append("name=\"SessionsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/sessions\" ");
      script.append("other:internalname=\"sessionsAggregate\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The SessionsAggregate of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorFirstName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/firstName\" ");
      script.append("other:internalname=\"authorFirstName\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AuthorFirstName of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorLastName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/lastName\" ");
      script.append("other:internalname=\"authorLastName\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AuthorLastName of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorCompany\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/company\" ");
      script.append("other:internalname=\"authorCompany\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AuthorCompany of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorTitle\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/title\" ");
      script.append("other:internalname=\"authorTitle\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AuthorTitle of the EventSurveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorEmail\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/email\" ");
      script.append("other:internalname=\"authorEmail\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The AuthorEmail of the EventSurveys table.\"");
      script.append(" />");
      // The closing rsb:info tag is appended in two pieces that join into the usual text.
      script.append("</r");
      script.append("sb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTSURVEYS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Events script: header with other:customfieldtype=Event, 35 columns, and GET, POST and
      // MERGE blocks matching a descriptor that allows insert and update but not delete. Seven
      // other scripts name Events.Id in a references attribute, so renaming this title or its Id
      // column would leave those references without a match in this registry.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Events\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("other:customfieldtype=\"Event\" ");
      script.append("description=\"Returns data from the Events table.\"");
      script.append(">");
      // Id is the key, filterable with = and !=.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Id of the Events table.\"");
      script.append(" />");

      // Title, Format, Timezone, Type, LanguagesAggregate and PlannersAggregate are the six
      // required, insertable and updateable columns.
      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"title\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Title of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Code of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Virtual\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"virtual\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Virtual of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Format\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"format\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Format of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Description of the Events table.\"");
      script.append(" />");

      // Start is the only column here with a sortname; it and the other datetimes offer the six
      // comparison operators.
      script.append("<attr ");
      script.append("name=\"Start\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"start\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:sortname=\"start\" ");
      script.append("desc=\"The Start of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"End\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"end\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The End of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CloseAfter\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"closeAfter\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      // Here the space ends the desc fragment, and the next fragment is /> with no leading space;
      // the joined text matches the usual pattern.
      script.append("desc=\"The CloseAfter of the Events table.\" ");
      script.append("/>");

      script.append("<attr ");
      script.append("name=\"ArchiveAfter\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"archiveAfter\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The ArchiveAfter of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LaunchAfter\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"launchAfter\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The LaunchAfter of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Timezone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"timezone\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Timezone of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Phone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"phone\" ");
      script.append("desc=\"The Phone of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Note\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"note\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Note of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DefaultLocale\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"defaultLocale\" ");
      script.append("desc=\"The DefaultLocale of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Currency\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"currency\" ");
      script.append("desc=\"The Currency of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"RegistrationSecurityLevel\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"registrationSecurityLevel\" ");
      script.append(
          "desc=\"The RegistrationSecurityLevel of the Events table.\"");
      script.append(" />");

      // Status and EventStatus are both filterable with = and !=; PlanningStatus is not.
      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"status\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Status of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventStatus\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"eventStatus\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The EventStatus of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PlanningStatus\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"planningStatus\" ");
      script.append("desc=\"The PlanningStatus of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TestMode\" ");
      script.append("xs:type=\"boolean\" ");
      // The internal-name attribute is split into the name and its quoted value; the two appends
      // join into other:internalname="testMode".
      script.append("other:internalname=");
      script.append("\"testMode\" ");
      script.append("desc=\"The TestMode of the Events table.\"");
      script.append(" />");

      // Capacity is the only integer-typed column in any script here, and it offers the six
      // comparison operators.
      script.append("<attr ");
      script.append("name=\"Capacity\" ");
      script.append("xs:type=\"integer\" ");
      script.append("other:internalname=\"capacity\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The Capacity of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Type of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The Created of the Events table.\"");
      script.append(" />");

      // LastModified carries both isTimeCheckColumn and canOrderTimeCheckColumn, a pairing found
      // only here and in Speakers.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("other:canOrderTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MeetingRequestId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"meetingRequestId\" ");
      script.append("desc=\"The MeetingRequestId of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the Events table.\"");
      script.append(" />");

      // VenuesAggregate and StakeholdersAggregate carry no write flags, while LanguagesAggregate
      // and PlannersAggregate are among the required columns.
      script.append("<attr ");
      script.append("name=\"VenuesAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/venues\" ");
      script.append("other:internalname=\"venuesAggregate\" ");
      script.append("desc=\"The VenuesAggregate of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LanguagesAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/languages\" ");
      script.append("other:internalname=\"languagesAggregate\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The LanguagesAggregate of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PlannersAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/planners\" ");
      script.append("other:internalname=\"plannersAggregate\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The PlannersAggregate of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"StakeholdersAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/stakeholders\" ");
      // The internal-name value is split across two appends that join into stakeholdersAggregate.
      script.append("other:internalname=\"stakeh");
      script.append("oldersAggregate\" ");
      script.append("desc=\"The StakeholdersAggregate of the Events table.\"");
      script.append(" />");

      // The category trio reads /data/category and carries no filters, unlike the category columns
      // in Sessions and Speakers.
      script.append("<attr ");
      script.append("name=\"CategoryId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/id\" ");
      script.append("other:internalname=\"categoryId\" ");
      script.append("desc=\"The CategoryId of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/name\" ");
      script.append("other:internalname=\"categoryName\" ");
      script.append("desc=\"The CategoryName of the Events table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/code\" ");
      script.append("other:internalname=\"categoryCode\" ");
      script.append("desc=\"The CategoryCode of the Events table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // GET, POST and MERGE, with no DELETE, matching isDeletable false.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // EventTransactions script: 18 columns and GET and POST blocks, matching a descriptor that
      // allows insert but neither update nor delete.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"EventTransactions\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from the EventTransactions table.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Id of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ProcessorTransactionId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"processorTransactionId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append(
          "desc=\"The ProcessorTransactionId of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"JournalNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"journalNumber\" ");
      script.append("desc=\"The JournalNumber of the EventTransactions table.\"");
      script.append(" />");

      // PaymentType, PaymentMethod and Date are required and insertable with no isUpdateable flag,
      // fitting the absence of a MERGE block.
      script.append("<attr ");
      script.append("name=\"PaymentType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"paymentType\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The PaymentType of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PaymentMethod\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"paymentMethod\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The PaymentMethod of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Success\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"success\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Success of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Date\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"date\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("desc=\"The Date of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"BatchNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"batchNumber\" ");
      script.append("desc=\"The BatchNumber of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ReferenceNumber\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"referenceNumber\" ");
      script.append(
          "desc=\"The ReferenceNumber of the EventTransactions table.\"");
      script.append(" />");

      // Amount is typed string, not numeric, and neither it nor Currency is filterable.
      script.append("<attr ");
      script.append("name=\"Amount\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"amount\" ");
      script.append("desc=\"The Amount of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Currency\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"currency\" ");
      script.append("desc=\"The Currency of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PaymentNote\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"paymentNote\" ");
      script.append("desc=\"The PaymentNote of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The Created of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the EventTransactions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the EventTransactions table.\"");
      script.append(" />");

      // EventId is a nested, dotted-filter path parameter. It uses the plain required attribute
      // rather than other:isRequired.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The EventId of the EventTransactions table.\"");
      script.append(" />");

      // AttendeeId filters through attendee.id with = and !=.
      script.append("<attr ");
      script.append("name=\"AttendeeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/attendee/id\" ");
      script.append("other:internalname=\"attendeeId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"attendee.id\" ");
      script.append("desc=\"The AttendeeId of the EventTransactions table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EVENTTRANSACTIONS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Exhibitors script: 31 columns and all four verbs, matching the descriptor with every write
      // flag true.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Exhibitors\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the Exhibitor table.\"");
      script.append(">");
      // Id filters with = and IN.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,IN\" ");
      script.append("desc=\"The Id of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ProfileLogoId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"profileLogoId\" ");
      script.append(
          "desc=\"The ProfileLogoId of the BudgetTotals table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ProfileLogoUrl\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"profileLogoUrl\" ");
      script.append(
          "desc=\"The ProfileLogoUrl of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"BannerId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"bannerId\" ");
      script.append("desc=\"The BannerId of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"BannerUrl\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"bannerUrl\" ");
      script.append("desc=\"The BannerUrl of the Exhibitor table.\"");
      script.append(" />");

      // Name is one of two required, insertable and updateable columns, the other being EventId.
      script.append("<attr ");
      script.append("name=\"Name\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"name\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Name of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("desc=\"The Description of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("desc=\"The Code of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SourceId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"sourceId\" ");
      script.append("desc=\"The SourceId of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Location\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"location\" ");
      script.append("desc=\"The Location of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Email\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"email\" ");
      script.append("desc=\"The Email of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MobilePhone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"mobilePhone\" ");
      script.append("desc=\"The MobilePhone of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WorkPhone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"workPhone\" ");
      script.append("desc=\"The WorkPhone of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OtherPhone\" ");
      script.append("xs:type=\"string\" ");
      // The internal-name attribute is split across two appends that join into
      // other:internalname="otherPhone".
      script.append("other:internalnam");
      script.append("e=\"otherPhone\" ");
      script.append("desc=\"The OtherPhone of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Website\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"website\" ");
      script.append("desc=\"The Website of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("desc=\"The Created of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the Exhibitor table.\"");
      script.append(" />");

      // LastModified pairs supportbeforeafter with isTimeCheckColumn and is not filterable.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append(
          "other:supportbeforeafter=\"true\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the Exhibitor table.\"");
      script.append(" />");

      // Deleted is a boolean filterable with = only.
      script.append("<attr ");
      script.append("name=\"Deleted\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"deleted\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=\" ");
      script.append("desc=\"The Deleted of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventSponsor\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"eventSponsor\" ");
      script.append("desc=\"The EventSponsor of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Featured\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"featured\" ");
      script.append("desc=\"The Featured of the Exhibitor table.\"");
      script.append(" />");

      // EventId carries more attributes than any other column here: filterable, path parameter,
      // isupdatedrequired, a references to Events.Id, clientsidefield TRUE and the three write
      // flags. It lists no operators.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("other:isupdatedrequired=\"true\" ");
      script.append("references=\"Events.Id\" ");
      script.append("other:clientsidefield=\"TRUE\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The EventId of the Exhibitor table.\"");
      script.append(" />");

      // The address columns read from /data/address and carry no filters.
      script.append("<attr ");
      script.append("name=\"AddressAddress1\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/address/address1\" ");
      script.append("other:internalname=\"addressAddress1\" ");
      script.append("desc=\"The AddressAddress1 of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AddressAddress2\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/address/address2\" ");
      script.append("other:internalname=\"addressAddress2\" ");
      script.append("desc=\"The AddressAddress2 of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AddressCity\" ");
      // The type value is closed by a separate append; the two join into xs:type="string" followed
      // by a space.
      script.append("xs:type=\"string");
      script.append("\" ");
      script.append("other:xPath=\"/data/address/city\" ");
      script.append("other:internalname=\"addressCity\" ");
      script.append("desc=\"The AddressCity of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AddressRegion\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/address/region\" ");
      script.append("other:internalname=\"addressRegion\" ");
      script.append("desc=\"The AddressRegion of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AddressPostalCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/address/postalCode\" ");
      script.append("other:internalname=\"addressPostalCode\" ");
      script.append("desc=\"The AddressPostalCode of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AddressCountry\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/address/country\" ");
      script.append("other:internalname=\"addressCountry\" ");
      script.append("desc=\"The AddressCountry of the Exhibitor table.\"");
      script.append(" />");

      // ContactLinksAggregate holds the whole /data/contactLinks value; SponsorshipLevelId reads
      // /data/sponsorshipLevel/id.
      script.append("<attr ");
      script.append("name=\"ContactLinksAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/contactLinks\" ");
      script.append(
          "other:internalname=\"contactLinksAggregate\" ");
      script.append(
          "desc=\"The ContactLinksAggregate of the Exhibitor table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SponsorshipLevelId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/sponsorshipLevel/id\" ");
      script.append(
          "other:internalname=\"sponsorshipLevelId\" ");
      script.append(
          "desc=\"The SponsorshipLevelId of the Exhibitor table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("EXHIBITORS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // SessionDocuments view: seven readonly columns and a GET block. SessionId is the only key
      // and a path parameter referencing Sessions.Id, the Sessions script built later in this
      // block.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"SessionDocuments\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from the SessionDocuments table.\"");
      script.append(">");
      // Href comes first and is not a key.
      script.append("<attr ");
      script.append("name=\"Href\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"href\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Href of the SessionDocuments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SessionId\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"sessionId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:pathparam=\"true\" ");
      script.append("references=\"Sessions.Id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The SessionId of the SessionDocuments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"FriendlyName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"friendlyName\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The FriendlyName of the SessionDocuments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Type of the SessionDocuments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Size\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"size\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Size of the SessionDocuments table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DisplayEnabled\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"displayEnabled\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The DisplayEnabled of the SessionDocuments table.\"");
      script.append(" />");

      // FileId is the only column here with an operator list, filtering through the dotted name
      // file.id.
      script.append("<attr ");
      script.append("name=\"FileId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/file/id\" ");
      script.append("other:internalname=\"fileId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"file.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The FileId of the SessionDocuments table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("SESSIONDOCUMENTS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // SessionProgramSpeakers view: nine readonly columns and a GET block. Three columns carry
      // references: EventId to Events.Id, SessionId to Sessions.Id and SpeakerId to Speakers.Id,
      // all titles registered in this class.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"SessionProgramSpeakers\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Gets session program item and speaker associations.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"ID of the speaker to program item relationship.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("references=\"Events.Id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"Event Id.\"");
      script.append(" />");

      // SessionId and ProgramItemId are the filterable columns, each accepting = and IN through a
      // dotted name.
      script.append("<attr ");
      script.append("name=\"SessionId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/session/id\" ");
      script.append("other:internalname=\"sessionId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,IN\" ");
      script.append("other:filter=\"session.id\" ");
      script.append("references=\"Sessions.Id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"Session Id.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SpeakerId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/speaker/id\" ");
      script.append("other:internalname=\"speakerId\" ");
      script.append("references=\"Speakers.Id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"Speaker Id.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ProgramItemId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/programItem/id\" ");
      script.append("other:internalname=\"programItemId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,IN\" ");
      script.append("other:filter=\"programItem.id\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"Id of the program item.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The date time when this record was created.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The identifier of the user that created this record.\"");
      script.append(" />");

      // LastModified is the time-check column. As in AccountUserGroups the flag follows desc, so
      // the desc fragment carries the trailing space.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The date time when this record was last updated.\" ");
      script.append("other:isTimeCheckColumn=\"true\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append(
          "desc=\"The identifier of the user that last updated this record.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      // The closing tag of the GET block is appended in two pieces that join into the usual text.
      script.append("</");
      script.append("rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("SESSIONPROGRAMSPEAKERS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Sessions script: header with other:customfieldtype=Session, 43 columns, and only GET and
      // DELETE blocks. This matches its descriptor, where isInsertable and isUpdateable are false
      // and isDeletable is true.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Sessions\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("other:customfieldtype=\"Session\" ");
      script.append("description=\"Returns data from the Sessions table.\"");
      script.append(">");
      // IncludedSession and Relevance come before the key Id.
      script.append("<attr ");
      script.append("name=\"IncludedSession\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"includedSession\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The IncludedSession of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Relevance\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"relevance\" ");
      script.append("desc=\"The Relevance of the Sessions table.\"");
      script.append(" />");

      // Id filters with =, != and IN.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,IN\" ");
      script.append("desc=\"The Id of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Virtual\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"virtual\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Virtual of the Sessions table.\"");
      script.append(" />");

      // Title, Start, End, Status and EventId use the plain required attribute; no column here has
      // other:isRequired or the other write flags.
      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"title\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The Title of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Code of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Description of the Sessions table.\"");
      script.append(" />");

      // Start is this script's time-check column.
      script.append("<attr ");
      script.append("name=\"Start\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"start\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("required=\"true\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("desc=\"The Start of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"End\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"end\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The End of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"status\" ");
      script.append("other:filterable=\"true\" ");
      // The operator attribute name is split over two appends that join into
      // other:supportedoperators.
      script.append("other:supportedope");
      script.append("rators=\"=,!=\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The Status of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AutomaticallyOpensOn\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"automaticallyOpensOn\" ");
      script.append("desc=\"The AutomaticallyOpensOn of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AutomaticallyClosesOn\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"automaticallyClosesOn\" ");
      script.append("desc=\"The AutomaticallyClosesOn of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EnableWaitlist\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"enableWaitlist\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The EnableWaitlist of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WaitlistCapacity\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"waitlistCapacity\" ");
      script.append("desc=\"The WaitlistCapacity of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EnableWaitlistVirtual\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"enableWaitlistVirtual\" ");
      script.append("desc=\"The EnableWaitlistVirtual of the Sessions table.\"");
      script.append(" />");

      // Capacity is typed string here, unlike the integer Capacity in Events, yet it still lists
      // the six comparison operators.
      script.append("<attr ");
      script.append("name=\"Capacity\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"capacity\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The Capacity of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CapacityUnlimited\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"capacityUnlimited\" ");
      script.append("desc=\"The CapacityUnlimited of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CapacityVirtual\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"capacityVirtual\" ");
      script.append("desc=\"The CapacityVirtual of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"VirtualCapacityUnlimited\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"virtualCapacityUnlimited\" ");
      script.append(
          "desc=\"The VirtualCapacityUnlimited of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"WaitlistCapacityVirtual\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"waitlistCapacityVirtual\" ");
      script.append(
          "desc=\"The WaitlistCapacityVirtual of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Timezone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"timezone\" ");
      script.append("desc=\"The Timezone of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DisplayOnAgenda\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"displayOnAgenda\" ");
      script.append("desc=\"The DisplayOnAgenda of the Sessions table.\"");
      script.append(" />");

      // The element name is split; the two appends join into <attr followed by a space.
      script.append("<att");
      script.append("r ");
      script.append("name=\"Featured\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"featured\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Featured of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OpenForRegistration\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"openForRegistration\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The OpenForRegistration of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"OpenForAttendeeHub\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"openForAttendeeHub\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The OpenForAttendeeHub of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"PresentationType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"presentationType\" ");
      script.append("desc=\"The PresentationType of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"DataTagCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"dataTagCode\" ");
      script.append("desc=\"The DataTagCode of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The Created of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("desc=\"The LastModified of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the Sessions table.\"");
      script.append(" />");

      // EventId is the dotted filter event.id and is required, with no path parameter.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The EventId of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/id\" ");
      script.append("other:internalname=\"categoryId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      // The filter value is closed by a separate append; together they give
      // other:filter="category.id" and a space.
      script.append("other:filter=\"category.id");
      script.append("\" ");
      script.append("desc=\"The CategoryId of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/name\" ");
      script.append("other:internalname=\"categoryName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE\" ");
      script.append("other:filter=\"category.name\" ");
      script.append("desc=\"The CategoryName of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TypeId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/type/id\" ");
      script.append("other:internalname=\"typeId\" ");
      script.append("desc=\"The TypeId of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TypeCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/type/code\" ");
      script.append("other:internalname=\"typeCode\" ");
      script.append("desc=\"The TypeCode of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"TypeName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/type/name\" ");
      script.append("other:internalname=\"typeName\" ");
      script.append("desc=\"The TypeName of the Sessions table.\"");
      script.append(" />");

      // The three location columns are each filterable through dotted names; LocationName also
      // allows LIKE.
      script.append("<attr ");
      script.append("name=\"LocationId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/location/id\" ");
      script.append("other:internalname=\"locationId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"location.id\" ");
      script.append("desc=\"The LocationId of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LocationCode\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/location/code\" ");
      script.append("other:internalname=\"locationCode\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"location.code\" ");
      script.append("desc=\"The LocationCode of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LocationName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/location/name\" ");
      script.append("other:internalname=\"locationName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE\" ");
      script.append("other:filter=\"location.name\" ");
      script.append("desc=\"The LocationName of the Sessions table.\"");
      script.append(" />");

      // Group has no xPath and is a plain string.
      script.append("<attr ");
      script.append("name=\"Group\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"group\" ");
      script.append("desc=\"The GroupAggregate of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AdmissionItemsAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/admissionItems\" ");
      script.append("other:internalname=\"admissionItemsAggregate\" ");
      script.append(
          "desc=\"The AdmissionItemsAggregate of the Sessions table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"RegistrationTypesAggregate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/registrationTypes\" ");
      // The internal-name value is split across two appends that join into
      // registrationTypesAggregate.
      script.append("other:internalname=\"re");
      script.append("gistrationTypesAggregate\" ");
      script.append(
          "desc=\"The RegistrationTypesAggregate of the Sessions table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      // GET and DELETE only, with no POST or MERGE block, matching isInsertable and isUpdateable
      // false.
      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("SESSIONS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Speakers script: 22 columns and all four verbs, matching the descriptor with every write
      // flag true.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Speakers\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the Speakers table.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,IN\" ");
      script.append("desc=\"The Id of the Speakers table.\"");
      script.append(" />");

      // Order has a sortname but no filter.
      script.append("<attr ");
      script.append("name=\"Order\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"order\" ");
      script.append("other:sortname=\"order\" ");
      script.append("desc=\"The Order of the Speakers table.\"");
      script.append(" />");

      // FirstName and LastName, with EventId, are the three required, insertable and updateable
      // columns; both also sort by their internal names.
      script.append("<attr ");
      script.append("name=\"FirstName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"firstName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:sortname=\"firstName\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The FirstName of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:sortname=\"lastName\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The LastName of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("desc=\"The Code of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Email\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"email\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("desc=\"The Email of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Prefix\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"prefix\" ");
      script.append("desc=\"The Prefix of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Designation\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"designation\" ");
      script.append("desc=\"The Designation of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Company\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"company\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,like\" ");
      script.append("other:sortname=\"company\" ");
      script.append("desc=\"The Company of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"title\" ");
      script.append("other:filterable=\"true\" ");
      // The operator attribute is split after the other: prefix; the two appends join into
      // other:supportedoperators.
      script.append("other:");
      script.append("supportedoperators=\"=,!=,like\" ");
      script.append("other:sortname=\"title\" ");
      script.append("desc=\"The Title of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Visibility\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"visibility\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Visibility of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Biography\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"biography\" ");
      script.append("desc=\"The Biography of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"InternalNote\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"internalNote\" ");
      script.append("desc=\"The InternalNote of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Featured\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"featured\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Featured of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("desc=\"The Created of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("desc=\"The CreatedBy of the Speakers table.\"");
      script.append(" />");

      // LastModified carries the time-check and canOrderTimeCheckColumn flags plus a sortname.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:sortname=\"lastModified\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("other:canOrderTimeCheckColumn=\"true\" ");
      script.append("desc=\"The LastModified of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("desc=\"The LastModifiedBy of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ContactId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/contact/id\" ");
      script.append("other:internalname=\"contactId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"contact.id\" ");
      script.append("desc=\"The ContactId of the Speakers table.\"");
      script.append(" />");

      // EventId lists operators and the dotted filter event.id and carries the three write flags.
      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/event/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"event.id\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The EventId of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryId\" ");
      // The xs:type attribute is split before its value; the two appends join into
      // xs:type="string".
      script.append("xs:type");
      script.append("=\"string\" ");
      script.append("other:xPath=\"/data/category/id\" ");
      script.append("other:internalname=\"categoryId\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"category.id\" ");
      script.append("desc=\"The CategoryId of the Speakers table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CategoryName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/category/name\" ");
      script.append("other:internalname=\"categoryName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,LIKE\" ");
      script.append("other:filter=\"category.name\" ");
      script.append("desc=\"The CategoryName of the Speakers table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      // The push element for MERGE is appended in two pieces that join into the usual text.
      script.append("<rsb:");
      script.append("push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("SPEAKERS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Surveys view: 20 readonly columns and a GET block. EventId reads /data/events/id, through
      // the plural events, unlike the /data/event/id used by other scripts.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Surveys\" ");
      script.append("other:isinternal=\"true\" ");
      script.append(
          "description=\"Returns data from event and standalone surveys associated to an account.\"");
      script.append(">");
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("key=\"true\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Id of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EventId\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/events/id\" ");
      script.append("other:internalname=\"eventId\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The EventId of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ResponseCount\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"responseCount\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The responseCount of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Status\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"Status\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Status of the Surveys table.\"");
      script.append(" />");

      // Id and Type are the only filterable columns, each with = and !=.
      script.append("<attr ");
      script.append("name=\"Type\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"type\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The type of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"ActivateDate\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"activateDate\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AudienceType of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"title\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The title of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Code\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"code\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The code of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Timezone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"timezone\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Timezone of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Description\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"description\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The Description of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CloseAfter\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"closeAfter\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CloseAfter of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("readonly=\"true\" ");
      // The desc value is split into two appends that join into one quoted attribute.
      script.append("desc=\"The Created of");
      script.append(" the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"CreatedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"createdBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The CreatedBy of the Surveys table.\"");
      script.append(" />");

      // LastModified pairs supportbeforeafter with isTimeCheckColumn.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:supportbeforeafter=\"true\" ");
      script.append("other:isTimeCheckColumn=\"true\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModified of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"LastModifiedBy\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"lastModifiedBy\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The LastModifiedBy of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorFirstName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/firstName\" ");
      script.append("other:internalname=\"authorFirstName\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AuthorFirstName of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorLastName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/lastName\" ");
      script.append("other:internalname=\"authorLastName\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AuthorLastName of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorCompany\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/company\" ");
      script.append("other:internalname=\"authorCompany\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AuthorCompany of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorTitle\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/title\" ");
      script.append("other:internalname=\"authorTitle\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AuthorTitle of the Surveys table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"AuthorEmail\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:xPath=\"/data/author/email\" ");
      script.append("other:internalname=\"authorEmail\" ");
      script.append("readonly=\"true\" ");
      script.append("desc=\"The AuthorEmail of the Surveys table.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("SURVEYS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Sys_Connect script: no columns, no other:isinternal and no per-verb blocks. The body sets
      // operationName to testconnection and pushes cventadoProviderOperationCaller directly. This
      // script has no descriptor in addSchemas.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Sys_Connect\" ");
      script.append(
          "description=\"This is a system table that allows you to test a connection.\"");
      script.append(">");
      script.append("</rsb:info>");
      // The rsb:set comes before the push in document order, so the operationName attribute
      // already holds testconnection when the push element is reached.
      script.append("<rsb:set attr=\"operationName\" value=\"testconnection\" />");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");

      cventFiles.put("SYS_CONNECT.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Sys_Data script: a wildcard input named * plus a required Table input, then GET, POST,
      // DELETE and MERGE blocks that each push the provider op. It has no descriptor in
      // addSchemas.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Sys_Data\" ");
      // The description spans three fragments. Each ends in a space except the last, which also
      // closes the start tag.
      script.append("description=\"This is a system table that provides data ");
      script.append("from the specified cvent List. Normally you do not use this table ");
      script.append("directly. It is used when you access data from custom lists.\">");
      script.append("<input name=\"*\" ");
      script.append("desc=\"Input varies depending on the table.\" />");
      // Table is the only input in this script marked required="true".
      script.append("<input name=\"Table\" ");
      script.append("desc=\"The name of the table.\" required=\"true\" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");

      script.append("</rsb:script>");

      cventFiles.put("SYS_DATA.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Sys_Indexes script: nine attr columns describing index rows and a TableName input. Unlike
      // the internal scripts, it pushes coreListIndexes instead of the provider op and sets no
      // operationName.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Sys_Indexes\" ");
      script.append("description=\"This is a system table ");
      script.append("that lists the indexes of the table.\">");
      script.append("<attr name=\"IndexName\" ");
      script.append("desc=\"The name of the index.\" />");
      script.append("<attr name=\"ColumnName\" ");
      script.append("desc=\"The name of the column.\" />");
      script.append("<attr name=\"CatalogName\" ");
      script.append("desc=\"The name of the catalog.\" />");
      script.append("<attr name=\"SchemaName\" ");
      script.append("desc=\"The name of the schema.\" />");
      script.append("<attr name=\"TableName\" ");
      script.append("desc=\"The name of the table.\" />");
      // IsUnique and IsPrimary are the only typed columns here, both boolean; the rest carry no
      // xs:type.
      script.append("<attr name=\"IsUnique\" xs:type=\"boolean\" ");
      script.append("desc=\"Indicates whether the index value is unique.\" />");
      script.append("<attr name=\"IsPrimary\" xs:type=\"boolean\" ");
      script.append("desc=\"Indicates whether the column is primary key.\" />");
      script.append("<attr name=\"Type\" ");
      script.append("desc=\"The type of the column.\" />");
      script.append("<attr name=\"SortOrder\" ");
      script.append("desc=\"The order used in the collation of the index.\" />");
      script.append("<input name=\"TableName\" ");
      script.append("desc=\"The name of the table to list indexes for.\" />");
      script.append("</rsb:info>");

      script.append("<rsb:push op=\"coreListIndexes\" />");

      script.append("</rsb:script>");

      cventFiles.put("SYS_INDEXES.RSD", script.toString());
      script.setLength(0);
    }
    {
      // sys_tablecolumns script, titled in lowercase: five attr columns and a TableName input,
      // then operationName set to listcolumns before the provider push.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"sys_tablecolumns\" ");
      script.append("description=\"This is a system table ");
      script.append("that lists the metadata of the table columns.\">");
      script.append("<attr name=\"ColumnName\" ");
      script.append("desc=\"The name of the column.\" />");
      script.append("<attr name=\"IsKey\" ");
      script.append("desc=\"Whether or not the column is a key.\" ");
      script.append("xs:type=\"boolean\" />");
      script.append("<attr name=\"SystemDataType\" ");
      script.append("desc=\"The data type of the column.\" />");
      script.append("<attr name=\"IsReadOnly\" ");
      script.append("desc=\"Whether or not the column is read-only.\" ");
      script.append("xs:type=\"boolean\" />");
      script.append("<attr name=\"Description\" ");
      script.append("desc=\"The description of the column.\" />");
      script.append("<input name=\"TableName\" ");
      script.append("desc=\"The name of the table to describe.\" />");
      script.append("</rsb:info>");
      script.append("<rsb:set attr=\"operationName\" value=\"listcolumns\" />");

      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");

      script.append("</rsb:script>");

      cventFiles.put("SYS_TABLECOLUMNS.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Sys_Tables script: five attr columns, of which only TableName has a desc. The body sets
      // operationName to ListTables and pushes the provider op.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Sys_Tables\" ");
      script.append("description=\"This is a system table that provides a list ");
      script.append("of tables.\">");
      script.append("<attr name=\"Id\" />");
      script.append("<attr name=\"SchemaName\" />");
      script.append("<attr name=\"CatalogName\" />");
      script.append("<attr name=\"TableType#\" />");
      script.append("<attr name=\"TableName\" ");
      script.append("desc=\"The name of the table.\" />");
      script.append("</rsb:info>");
      script.append("<rsb:set attr=\"operationName\" value=\"ListTables\" />");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");

      cventFiles.put("SYS_TABLES.RSD", script.toString());
      script.setLength(0);
    }
    {
      // Users script: 19 columns read from /Resources paths rather than /data, and all four verbs,
      // matching the descriptor with every write flag true. No column here is a time-check column.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"Users\" ");
      script.append("other:isinternal=\"true\" ");
      script.append("description=\"Returns data from the Users table.\"");
      script.append(">");
      // Id is the key, with = and !=, and unlike the other columns has no xPath.
      script.append("<attr ");
      script.append("name=\"Id\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"id\" ");
      script.append("key=\"true\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("desc=\"The Id of the Users table.\"");
      script.append(" />");

      // UserName, Active, GivenName, FamilyName, EmailType, EmailValue and EmailPrimary are the
      // seven required, insertable and updateable columns.
      script.append("<attr ");
      script.append("name=\"UserName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"userName\" ");
      script.append("other:xPath=\"/Resources/userName\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The UserName of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Active\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"active\" ");
      script.append("other:xPath=\"/Resources/active\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The Active of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Title\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"title\" ");
      script.append("other:xPath=\"/Resources/title\" ");
      script.append("desc=\"The Title of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"UserType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"userType\" ");
      script.append("other:xPath=\"/Resources/userType\" ");
      script.append("desc=\"The UserType of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Timezone\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"timezone\" ");
      script.append("other:xPath=\"/Resources/timezone\" ");
      script.append("desc=\"The Timezone of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"Locale\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"locale\" ");
      script.append("other:xPath=\"/Resources/locale\" ");
      script.append("desc=\"The Locale of the Users table.\"");
      script.append(" />");

      // GivenName through HonorificPrefix read from /Resources/name.
      script.append("<attr ");
      script.append("name=\"GivenName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"givenName\" ");
      script.append("other:xPath=\"/Resources/name/givenName\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The GivenName of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"FamilyName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"familyName\" ");
      script.append("other:xPath=\"/Resources/name/familyName\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      // The desc value is split into two appends that join into one quoted attribute.
      script.append("desc=\"The FamilyName o");
      script.append("f the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"MiddleName\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"middleName\" ");
      script.append("other:xPath=\"/Resources/name/middleName\" ");
      script.append("desc=\"The MiddleName of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"HonorificPrefix\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"honorificPrefix\" ");
      script.append("other:xPath=\"/Resources/name/honorificPrefix\" ");
      script.append("desc=\"The HonorificPrefix of the Users table.\"");
      script.append(" />");

      // The three Email columns pair an xPath into /Resources/emails with an other:wrapArrayPath
      // that names index 0, such as /Resources/emails[0]/type, so each has one path without an
      // index and one with it.
      script.append("<attr ");
      script.append("name=\"EmailType\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"emailType\" ");
      script.append("other:xPath=\"/Resources/emails/type\" ");
      script.append("other:wrapArrayPath=\"/Resources/emails[0]/type\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The EmailType of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EmailValue\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"emailValue\" ");
      script.append("other:xPath=\"/Resources/emails/value\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"emails.value\" ");
      script.append("other:wrapArrayPath=\"/Resources/emails[0]/value\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The EmailValue of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"EmailPrimary\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"emailPrimary\" ");
      script.append("other:xPath=\"/Resources/emails/primary\" ");
      script.append("other:wrapArrayPath=\"/Resources/emails[0]/primary\" ");
      script.append("other:isRequired=\"true\" ");
      script.append("other:isInsertable=\"true\" ");
      script.append("other:isUpdateable=\"true\" ");
      script.append("desc=\"The EmailPrimary of the Users table.\"");
      script.append(" />");

      // GroupValue and GroupDisplay use the same two-path pattern for /Resources/groups; only
      // GroupValue is filterable, through groups.value.
      script.append("<attr ");
      script.append("name=\"GroupValue\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"groupValue\" ");
      script.append("other:xPath=\"/Resources/groups/value\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=\" ");
      script.append("other:filter=\"groups.value\" ");
      script.append("other:wrapArrayPath=\"/Resources/groups[0]/value\" ");
      script.append("desc=\"The GroupValue of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"GroupDisplay\" ");
      script.append("xs:type=\"string\" ");
      script.append("other:internalname=\"groupDisplay\" ");
      script.append("other:xPath=\"/Resources/groups/display\" ");
      script.append("other:wrapArrayPath=\"/Resources/groups[0]/display\" ");
      script.append("desc=\"The GroupDisplay of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      script.append("name=\"SendLoginDetails\" ");
      script.append("xs:type=\"boolean\" ");
      script.append("other:internalname=\"sendLoginDetails\" ");
      // The xPath attribute name is split across two appends that join into other:xPath. Its
      // value, in square brackets, places the SCIM enterprise user extension URN between Resources
      // and sendLoginDetails.
      script.append("other:x");
      script.append("Path=\"[Resources/urn:ietf:params:scim:schemas:extension:enterprise:2.0:User/sendLoginDetails]\" ");
      script.append("desc=\"The SendLoginDetails of the Users table.\"");
      script.append(" />");

      script.append("<attr ");
      // The name attribute is split before its value; the two appends join into name="Created".
      script.append("name");
      script.append("=\"Created\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"created\" ");
      script.append("other:xPath=\"/Resources/meta/created\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:filter=\"meta.created\" ");
      script.append("desc=\"Datetime when the record was created.\"");
      script.append(" />");

      // Created and LastModified read /Resources/meta and filter through meta.created and
      // meta.lastModified with the six comparison operators; neither carries the time-check flag.
      script.append("<attr ");
      script.append("name=\"LastModified\" ");
      script.append("xs:type=\"datetime\" ");
      script.append("other:internalname=\"lastModified\" ");
      script.append("other:xPath=\"/Resources/meta/lastModified\" ");
      script.append("other:filterable=\"true\" ");
      script.append("other:supportedoperators=\"=,!=,>,<,>=,<=\" ");
      script.append("other:filter=\"meta.lastModified\" ");
      script.append("desc=\"Datetime when the record was last updated.\"");
      script.append(" />");
      script.append("</rsb:info>");

      script.append("<rsb:script method=\"GET\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"POST\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"MERGE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("<rsb:script method=\"DELETE\">");
      script.append("<rsb:push op=\"cventadoProviderOperationCaller\" />");
      script.append("</rsb:script>");
      script.append("</rsb:script>");

      cventFiles.put("USERS_INTERNAL.RSD", script.toString());
      script.setLength(0);
    }
    {
      // AssignContactProfilePicture, an .RSB operation script rather than a table: two inputs,
      // ContactId and FileId, and one Success output. The body sets operationname to
      // assignProfilePicture and calls the provider op with an inner push. Its rsb:info uses desc
      // rather than description for its text.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"AssignContactProfilePicture\" ");
      script.append(
          "desc=\"Uploads a file and returns a unique ID to identify the file. The file must be less than 10MB.\">");
      script.append("<input name=\"ContactId\" ");
      script.append("desc=\"Full local file path, including the file name, ");
      script.append("for the file being uploaded. This field is mandatory if FileData is not provided.\" />");
      script.append("<input name=\"FileId\" ");
      script.append("desc=\"Base-64 encoded string containing the entire ");
      script.append("contents of the file. Use this field when LocalFile is not provided.\" />");
      script.append("<output name=\"Success\" ");
      script.append("desc=\"Indicates whether the file upload operation completed successfully. ");
      script.append("Returns true for success and false for failure.\" />");
      script.append("</rsb:info>");
      script.append("<rsb:set attr=\"operationname\" value=\"assignProfilePicture\" />");
      // rsb:call with a nested bare rsb:push, rather than the rsb:push op form the table scripts
      // use; UploadFile has the same shape.
      script.append("<rsb:call op=\"cventadoProviderOperationCaller\"><rsb:push /></rsb:call>");
      script.append("</rsb:script>");

      cventFiles.put("ASSIGNCONTACTPROFILEPICTURE.RSB", script.toString());
      script.setLength(0);
    }
    {
      // GetOAuthAccessToken script: five named inputs plus a wildcard, and three outputs. The body
      // sets operationName to GetOAuthAccessToken and makes a call whose output item is named out.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"GetOAuthAccessToken\" ");
      script.append("description=\"Gets an authentication token from Cvent.\">");
      script.append("<input name=\"AuthMode\" ");
      script.append("description=\"The type of authentication mode to use. Select App for getting ");
      script.append(
          "authentication tokens via a desktop app. Select Web for getting authentication tokens via a Web app.\" ");
      // AuthMode accepts APP or WEB and defaults to APP.
      script.append("values=\"APP,WEB\" default=\"APP\" />");
      script.append("<input name=\"Scope\" ");
      script.append("description=\"A comma-separated list of permissions to request from the user. ");
      script.append("Please check the Cvent API for a list of available permissions.\" />");
      script.append("<input name=\"CallbackUrl\" ");
      script.append("description=\"The URL the user will be redirected to after authorizing your application. ");
      script.append(
          "This value must match the Redirect URL you have specified in the Cvent app settings. ");
      script.append("Only needed when the Authmode parameter is Web.\" />");
      script.append("<input name=\"Verifier\" ");
      script.append("description=\"The verifier returned from Cvent after the user has authorized your app to have ");
      script.append("access to their data. This value will be returned as a parameter to the callback URL.\" />");
      script.append("<input name=\"State\" ");
      script.append("description=\"Indicates any state which may be useful to your application upon receipt of the ");
      script.append("response. Your application receives the same value it sent, as this parameter makes a round-trip ");
      script.append("to the Cvent authorization server and back. Uses include redirecting the user to the correct ");
      script.append("resource in your site, nonces, and cross-site-request-forgery mitigations.\" />");
      // The wildcard input name * comes after the named inputs.
      script.append("<input name=\"*\" />");
      script.append("<output name=\"OAuthAccessToken\" ");
      script.append("description=\"The access token used for communication with Cvent.\" />");
      script.append("<output name=\"OAuthRefreshToken\" ");
      script.append("desc=\"The OAuth refresh token. This is the same as the access token in the case of Cvent.\" />");
      script.append("<output name=\"ExpiresIn\" ");
      // This description is single-quoted, which is valid XML for an attribute value; it is the
      // only single-quoted attribute in the class.
      script.append("description='The remaining lifetime on the access token. A -1 denotes that it will not expire.' />");
      script.append("</rsb:info>");
      script.append("<rsb:set attr=\"operationName\" value=\"GetOAuthAccessToken\" />");
      // The call names its output item out, and the inner push refers to that same name through
      // its item attribute.
      script.append("<rsb:call op=\"cventadoProviderOperationCaller\" out=\"out\">");
      script.append("<rsb:push item=\"out\" />");
      script.append("</rsb:call>");
      script.append("</rsb:script>");

      cventFiles.put("GETOAUTHACCESSTOKEN.RSB", script.toString());
      script.setLength(0);
    }
    {
      // UploadFile script: LocalFile, FileData and FileName inputs and Success and Id outputs. The
      // body sets operationname to UploadFile and uses the same call-with-push shape as
      // AssignContactProfilePicture.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"UploadFile\" ");
      script.append(
          "desc=\"Uploads a file and returns a unique ID to identify the file. The file must be less than 10MB.\">");
      script.append("<input name=\"LocalFile\" ");
      // LocalFile is the only input in the class marked other:ispath.
      script.append("other:ispath=\"true\" ");
      script.append("desc=\"Full local file path, including the file name, for the file being uploaded. ");
      script.append("This field is mandatory if FileData is not provided.\" />");
      script.append("<input name=\"FileData\" ");
      script.append("desc=\"Base-64 encoded string containing the entire contents of the file. Use this field ");
      script.append("when LocalFile is not provided.\" />");
      script.append("<input name=\"FileName\" ");
      script.append("desc=\"Desired name for the uploaded file in CVent. ");
      script.append("If left blank, the name from LocalFile will be used. ");
      script.append("Required when FileData is provided.\" />");
      script.append("<output name=\"Success\" ");
      script.append("desc=\"Indicates whether the file upload operation completed successfully. ");
      script.append("Returns true for success and false for failure.\" />");
      script.append("<output name=\"Id\" ");
      script.append("desc=\"Unique internal identifier assigned to the uploaded file\" />");
      script.append("</rsb:info>");
      script.append("<rsb:set attr=\"operationname\" value=\"UploadFile\" />");
      script.append("<rsb:call op=\"cventadoProviderOperationCaller\"><rsb:push /></rsb:call>");
      script.append("</rsb:script>");

      cventFiles.put("UPLOADFILE.RSB", script.toString());
      script.setLength(0);
    }
    {
      // SYS_ACTIVATELICENSE: a hidden operation with an empty description and two required inputs,
      // pushing coreInstallLicense.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"SYS_ACTIVATELICENSE\" ");
      script.append("description=\"\" ");
      script.append("other:ishidden=\"true\">");
      script.append("<input name=\"ProductKey\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The product key to be activated.\" />");
      script.append("<input name=\"FileLocation\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The location to store the license file.\" />");
      script.append("</rsb:info>");

      script.append("<rsb:push op=\"coreInstallLicense\" />");

      script.append("</rsb:script>");

      cventFiles.put("SYS_ACTIVATELICENSE.RSB", script.toString());
      script.setLength(0);
    }
    {
      // SYS_CLEARMETADATACACHE: hidden, with a CacheType input limited to six values (All, Tables,
      // Views, TableColumns, Procedures, ProcedureParameters) and an optional Name. It pushes
      // coreClearMetadataCache.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"SYS_CLEARMETADATACACHE\" ");
      script.append("description=\"\" ");
      script.append("other:ishidden=\"true\">");
      script.append("<input name=\"CacheType\" desc=\"The cache type.\" ");
      script.append("values=\"All,Tables,Views,TableColumns,Procedures,ProcedureParameters\" />");
      script.append("<input name=\"Name\" desc=\"The table or procedure name.\" />");
      script.append("</rsb:info>");

      script.append("<rsb:push op=\"coreClearMetadataCache\" />");

      script.append("</rsb:script>");

      cventFiles.put("SYS_CLEARMETADATACACHE.RSB", script.toString());
      script.setLength(0);
    }
    {
      // SYS_INSTALLTRIALLICENSE pushes the same coreInstallLicense op as SYS_ACTIVATELICENSE, but
      // takes Name, Email and FileLocation inputs, all required, in place of ProductKey.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"SYS_INSTALLTRIALLICENSE\" ");
      script.append("description=\"\" ");
      script.append("other:ishidden=\"true\">");
      script.append("<input name=\"Name\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The user name.\" />");
      script.append("<input name=\"Email\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The user email address.\" />");
      script.append("<input name=\"FileLocation\" ");
      script.append("required=\"true\" ");
      script.append("desc=\"The location to store the license file.\" />");
      script.append("</rsb:info>");

      script.append("<rsb:push op=\"coreInstallLicense\" />");

      script.append("</rsb:script>");

      cventFiles.put("SYS_INSTALLTRIALLICENSE.RSB", script.toString());
      script.setLength(0);
    }
    {
      // sys_extensionColumns: an info-only script with one attr, NextPageToken, a string with
      // columnsize 255 and other:extension set to api_call. It has no push and no method blocks.
      final StringBuilder script = new StringBuilder();
      script.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\"><rsb:info ");
      script.append("title=\"sys_extensionColumns\" ");
      script.append("description=\"A list of extension columns\" ");
      script.append("other:isinternal=\"true\">");
      script.append("<attr name=\"NextPageToken\" xs:type=\"string\" columnsize=\"255\" ");
      script.append("description=\"The token of the next page data.\" ");
      script.append("other:extension=\"api_call\" />");
      script.append("</rsb:info>");
      script.append("</rsb:script>");

      // Stored as SYS_EXTENSIONCOLUMNS.RSD, the 38th and last entry in the provider map.
      cventFiles.put("SYS_EXTENSIONCOLUMNS.RSD", script.toString());
      script.setLength(0);
    }
  }

    /**
     * Private, so instances come only from forProvider or getDefault. A new instance starts with
     * its own empty map and list from the field initializers.
     */
    private CventSchemaRegistry() {
    }

    /**
     * Returns the script text stored under the upper-cased name, or null when the name is null,
     * empty or unknown. Example: getFile("Sys_Tables.rsd") upper-cases to SYS_TABLES.RSD and
     * returns the Sys_Tables script, while getFile("missing.rsd") returns null.
     */
    public String getFile(String name) {
        String value = null;
        // Checking for null first keeps toUpperCase from throwing NullPointerException; an empty
        // name returns null without touching the map.
        if ((name != null) && (name.length() > 0)) {
            // Every key was stored in upper case, so upper-casing here makes the lookup
            // case-insensitive: Events_Internal.rsd and EVENTS_INTERNAL.RSD reach the same entry.
            String key = name.toUpperCase();
            // A Hashtable cannot hold null values, so a key that is present always yields non-null
            // text, and a null result always means the name was not found.
            if (fileContents.containsKey(key)) {
                value = fileContents.get(key);
            }
        }
        return value;
    }

    /**
     * Returns the list itself, not a copy. For a known provider it is the static list filled by
     * addSchemas and shared by every registry, so a caller that adds or removes entries changes
     * what every other caller sees. For an unknown provider it is this instance's own empty list.
     */
    public List<String[]> getParameters() {
        return parameters;
    }

    /**
     * True exactly when getFile returns text; null, empty and unknown names all give false.
     */
    public boolean hasFile(String name) {
        return getFile(name) != null;
    }

    /**
     * Copies the keys into a new array sized to the map. Hashtable enumeration order is neither
     * sorted nor insertion order. For the default provider the array holds 38 upper-case names;
     * for an unknown provider it is empty.
     */
    public String[] getFileNames() {
        Enumeration<String> e = fileContents.keys();
        String[] names = new String[fileContents.size()];
        // The array is sized before enumerating. Nothing in this class changes the map after class
        // initialization, so the enumeration yields exactly size() keys and i stays in range.
        int i = 0;
        while (e.hasMoreElements()) {
            names[i++] = e.nextElement();
        }
        return names;
    }

    /**
     * Same as forProvider with the built-in provider name. It never throws,
     * despite the declaration.
     */
    public static CventSchemaRegistry getDefault() throws ProviderException {
        // Passes the mixed-case literal; forProvider upper-cases it to CVENT, the key used in the
        // static block, so this returns the populated registry.
        return forProvider("Cvent");
    }

    /**
     * Upper-cases the name and checks the schema map, so isProvider("cvent") is true and any other
     * name is false. A null name throws NullPointerException from toUpperCase, unlike getFile,
     * which returns null for null.
     */
    public static boolean isProvider(String name) {
        return providerSchemas.containsKey(name.toUpperCase());
    }

    /**
     * Creates a fresh registry on each call; nothing is cached. A null provider throws
     * NullPointerException at toUpperCase. Example: forProvider("cvent") upper-cases to CVENT, and
     * the result's getFileNames returns 38 names; forProvider("other") returns a registry with no
     * files and an empty parameter list instead of throwing.
     */
    public static CventSchemaRegistry forProvider(String provider) throws ProviderException {
        String upperCaseProvider = provider.toUpperCase();
        CventSchemaRegistry registry = new CventSchemaRegistry();
        // Both fields are set from the same key. The static block and registerSchemas both put
        // under CVENT, so whenever the schema map has a provider the parameter map has it too, and
        // parameters is not left null.
        if (providerSchemas.containsKey(upperCaseProvider)) {
            registry.fileContents = providerSchemas.get(upperCaseProvider);
            registry.parameters = providerParameters.get(upperCaseProvider);
        }
        return registry;
    }

    /**
     * Creates the descriptor list, registers it under CVENT before filling it, then lets
     * addSchemas append the 26 entries. Registering first works because the map holds the list
     * reference, so later additions show through it.
     */
    private static void registerSchemas() {
        List<String[]> providerSchemaList = new ArrayList<String[]>();
        providerParameters.put("Cvent".toUpperCase(), providerSchemaList);
        addSchemas(providerSchemaList);
    }

    // Each entry is the object type followed by key/value pairs
    private static void addSchemas(List<String[]> providerSchemaList) {
        // Entries follow the order of the internal scripts in the static block: 13 TABLE and 13
        // VIEW. A plain entry has 13 elements: the type at index 0, then six key/value pairs, with
        // keys at odd indexes 1 to 11 and values at even indexes 2 to 12. Each VIEW entry sets all
        // three write flags false, each TABLE entry sets at least one true, and those flags agree
        // with the verbs declared in the matching script.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "AccountUserGroups",
            "other:isinternal", "true",
            "description", "Gets user groups in your account.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        // A VIEW with all write flags false, agreeing with the single GET block in
        // APPOINTMENTS_INTERNAL.RSD.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "Appointments",
            "other:isinternal", "true",
            "description", "Returns data from the Appointments table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // An insert-only TABLE: isInsertable is true and the other two are false, matching the GET
        // and POST blocks in the AttendeeActivities script.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "AttendeeActivities",
            "other:isinternal", "true",
            "description", "Returns data from the AttendeeActivities table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // Carries an extra wrapjsonforinserts pair, so this array has 15 elements; the same pair
        // appears in the Attendees script header. Delete is false, matching the absent DELETE
        // block.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Attendees",
            "other:isinternal", "true",
            "description", "Returns data from the Attendees table.",
            "other:wrapjsonforinserts", "true",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        // A VIEW. Descriptors carry no column data, so the BudgetTotals key EventId is recorded
        // only in its script.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "BudgetTotals",
            "other:isinternal", "true",
            "description", "Returns data from a BudgetTotals table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A full-write TABLE, agreeing with the four verbs in CONTACTGROUPS_INTERNAL.RSD.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "ContactGroups",
            "other:isinternal", "true",
            "description", "Returns data from the ContactGroups table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        // With customfieldtype and wrapjsonforinserts this entry has 17 elements, the longest
        // here; both pairs also appear in the Contacts script header.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Contacts",
            "other:isinternal", "true",
            "description", "Returns data from the Contacts table.",
            "other:customfieldtype", "Contact",
            "other:wrapjsonforinserts", "true",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        // A VIEW over ContactTypes; its script declares only GET.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "ContactTypes",
            "other:isinternal", "true",
            "description", "Returns data from the ContactTypes table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // Insert and update but no delete, agreeing with GET, POST and MERGE in the CustomFields
        // script.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "CustomFields",
            "other:isinternal", "true",
            "description", "Returns data from the CustomFields table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        // A VIEW whose script has a compound key, Id plus EventId; that detail is recorded only in
        // the script.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "DiscountedAgendaItems",
            "other:isinternal", "true",
            "description", "Gets agenda items that are associated with discounts for a specified event.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW; all 20 Emails columns are readonly in its script.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "Emails",
            "other:isinternal", "true",
            "description", "Returns data from the Emails table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // customfieldtype Budget Item comes before description, the same order as in the
        // EventBudgetItems script header; with it the array has 15 elements.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "EventBudgetItems",
            "other:isinternal", "true",
            "other:customfieldtype", "Budget Item",
            "description", "Returns data from the EventBudgetItems table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        // A VIEW; the EventOrderItems script declares no key column.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventOrderItems",
            "other:isinternal", "true",
            "description", "Returns data from the EventOrderItems table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW that still carries customfieldtype Event, so it has 15 elements; the EventOrders
        // script header has the same pair.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventOrders",
            "other:isinternal", "true",
            "other:customfieldtype", "Event",
            "description", "Returns data from the EventOrders table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW over EventQuestions, whose script declares only GET.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventQuestions",
            "other:isinternal", "true",
            "description", "Returns data from the EventQuestions table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW over EventSurveyResponses, whose script declares only GET.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventSurveyResponses",
            "other:isinternal", "true",
            "description", "Returns data from the EventSurveyResponses table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW; its description text matches the EventSurveys script header.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "EventSurveys",
            "other:isinternal", "true",
            "description", "Returns data from the surveys associated to a single event.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A TABLE with customfieldtype Event, giving 15 elements. Insert and update are allowed
        // but not delete, matching GET, POST and MERGE in the Events script.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Events",
            "other:isinternal", "true",
            "other:customfieldtype", "Event",
            "description", "Returns data from the Events table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "false"});
        // An insert-only TABLE, the second after AttendeeActivities, matching the GET and POST
        // blocks in its script.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "EventTransactions",
            "other:isinternal", "true",
            "description", "Returns data from the EventTransactions table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A full-write TABLE, agreeing with all four verbs in EXHIBITORS_INTERNAL.RSD.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Exhibitors",
            "other:isinternal", "true",
            "description", "Returns data from the Exhibitor table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        // A VIEW; the SessionDocuments script keys on SessionId.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "SessionDocuments",
            "other:isinternal", "true",
            "description", "Returns data from the SessionDocuments table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A VIEW; its script links to Events, Sessions and Speakers through references attributes.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "SessionProgramSpeakers",
            "other:isinternal", "true",
            "description", "Gets session program item and speaker associations.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // The only delete-only TABLE: insert and update false, delete true, matching GET and
        // DELETE in the Sessions script. customfieldtype Session brings it to 15 elements.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Sessions",
            "other:isinternal", "true",
            "other:customfieldtype", "Session",
            "description", "Returns data from the Sessions table.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "true"});
        // A full-write TABLE matching all four verbs in the Speakers script.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Speakers",
            "other:isinternal", "true",
            "description", "Returns data from the Speakers table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
        // A VIEW over Surveys, with only GET in its script.
        providerSchemaList.add(new String[] {"VIEW",
            "title", "Surveys",
            "other:isinternal", "true",
            "description", "Returns data from event and standalone surveys associated to an account.",
            "other:isInsertable", "false",
            "other:isUpdateable", "false",
            "other:isDeletable", "false"});
        // A full-write TABLE; the Users script reads its columns from /Resources rather than
        // /data.
        providerSchemaList.add(new String[] {"TABLE",
            "title", "Users",
            "other:isinternal", "true",
            "description", "Returns data from the Users table.",
            "other:isInsertable", "true",
            "other:isUpdateable", "true",
            "other:isDeletable", "true"});
    }
}

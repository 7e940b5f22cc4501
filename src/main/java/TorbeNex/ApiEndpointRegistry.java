/*
 * Builds, once per instance, a lookup from lowercase table names to the REST path templates used
 * for each SQL statement type, and exposes it along with a fixed base URL and API version string.
 * The constructor fills the map through initEndpoints, so getEndpoints returns a populated map
 * from the first call. A table lacks a statement type exactly when no template was registered for
 * it, and Hashtable.get then returns null for that type. Paths carry brace placeholders such as
 * {id} or {eventId}, which are kept here as literal text.
 */
package TorbeNex;

import java.util.Hashtable;

public class ApiEndpointRegistry {

	/**
	 * Filling the map here is what keeps getEndpoints from returning the field's initial null.
	 */
	public ApiEndpointRegistry() {
		this.initEndpoints();
	}

	/**
	 * Replaces the whole map on each call, so the registry holds only the entries written below;
	 * every inner table is keyed by StatementType and holds one or more path templates.
	 */
	private void initEndpoints() {
		this.endpoints = new Hashtable();
		Hashtable accountUserGroups = new Hashtable();
		// SELECT here is the only entry given two templates, the collection path first and the
		// single-record path second; every other entry is a one-element array.
		accountUserGroups.put(StatementType.SELECT, new String[]{"/account-user-groups", "/account-user-groups/{id}"});
		accountUserGroups.put(StatementType.INSERT, new String[]{"/account-user-groups"});
		accountUserGroups.put(StatementType.UPDATE, new String[]{"/account-user-groups/{id}"});
		accountUserGroups.put(StatementType.DELETE, new String[]{"/account-user-groups/{id}"});
		// Keys are lowercase with the path's hyphens dropped, so a lookup for account user groups
		// must use accountusergroups; Hashtable keys are case-sensitive.
		this.endpoints.put("accountusergroups", accountUserGroups);
		Hashtable appointments = new Hashtable();
		appointments.put(StatementType.SELECT, new String[]{"/appointments"});
		this.endpoints.put("appointments", appointments);
		// Attendees allow reads, inserts and updates but have no DELETE entry, so a delete lookup
		// for this table gets null.
		Hashtable attendees = new Hashtable();
		attendees.put(StatementType.SELECT, new String[]{"/attendees"});
		attendees.put(StatementType.INSERT, new String[]{"/attendees"});
		attendees.put(StatementType.UPDATE, new String[]{"/attendees/{id}"});
		this.endpoints.put("attendees", attendees);
		Hashtable attendeeActivities = new Hashtable();
		attendeeActivities.put(StatementType.SELECT, new String[]{"/attendees/activities"});
		attendeeActivities.put(StatementType.INSERT, new String[]{"/attendees/activities"});
		this.endpoints.put("attendeeactivities", attendeeActivities);
		Hashtable budgetTotals = new Hashtable();
		// Read-only tables such as this one register SELECT alone; {eventId} marks a segment tied
		// to a parent event rather than to the row's own id.
		budgetTotals.put(StatementType.SELECT, new String[]{"/events/{eventId}/budget-totals"});
		this.endpoints.put("budgettotals", budgetTotals);
		Hashtable contacts = new Hashtable();
		contacts.put(StatementType.SELECT, new String[]{"/contacts"});
		contacts.put(StatementType.INSERT, new String[]{"/contacts"});
		contacts.put(StatementType.UPDATE, new String[]{"/contacts/{id}"});
		contacts.put(StatementType.DELETE, new String[]{"/contacts/{id}"});
		this.endpoints.put("contacts", contacts);
		Hashtable contactGroups = new Hashtable();
		contactGroups.put(StatementType.SELECT, new String[]{"/contact-groups"});
		contactGroups.put(StatementType.INSERT, new String[]{"/contact-groups"});
		contactGroups.put(StatementType.UPDATE, new String[]{"/contact-groups/{id}"});
		contactGroups.put(StatementType.DELETE, new String[]{"/contact-groups/{id}"});
		this.endpoints.put("contactgroups", contactGroups);
		Hashtable contactTypes = new Hashtable();
		contactTypes.put(StatementType.SELECT, new String[]{"/contact-types"});
		this.endpoints.put("contacttypes", contactTypes);
		Hashtable customFields = new Hashtable();
		customFields.put(StatementType.SELECT, new String[]{"/custom-fields"});
		customFields.put(StatementType.INSERT, new String[]{"/custom-fields"});
		customFields.put(StatementType.UPDATE, new String[]{"/custom-fields/{id}"});
		this.endpoints.put("customfields", customFields);
		Hashtable discountedAgendaItems = new Hashtable();
		discountedAgendaItems.put(StatementType.SELECT, new String[]{"/events/{eventId}/discounts/agenda-items"});
		this.endpoints.put("discountedagendaitems", discountedAgendaItems);
		Hashtable emails = new Hashtable();
		emails.put(StatementType.SELECT, new String[]{"/emails"});
		this.endpoints.put("emails", emails);
		Hashtable events = new Hashtable();
		events.put(StatementType.SELECT, new String[]{"/events"});
		// INSERT for events uses a different path than SELECT, so callers must pick the template
		// by statement type rather than reuse the read path.
		events.put(StatementType.INSERT, new String[]{"/events/async"});
		events.put(StatementType.UPDATE, new String[]{"/events/{id}"});
		this.endpoints.put("events", events);
		Hashtable eventBudgetItems = new Hashtable();
		eventBudgetItems.put(StatementType.SELECT, new String[]{"/events/{eventId}/budget-items"});
		eventBudgetItems.put(StatementType.INSERT, new String[]{"/events/{eventId}/budget-items"});
		eventBudgetItems.put(StatementType.UPDATE, new String[]{"/events/{eventId}/budget-items/{id}"});
		this.endpoints.put("eventbudgetitems", eventBudgetItems);
		Hashtable eventOrders = new Hashtable();
		eventOrders.put(StatementType.SELECT, new String[]{"/events/{eventId}/orders"});
		this.endpoints.put("eventorders", eventOrders);
		Hashtable eventOrderItems = new Hashtable();
		eventOrderItems.put(StatementType.SELECT, new String[]{"/events/{eventId}/orders/items"});
		this.endpoints.put("eventorderitems", eventOrderItems);
		Hashtable eventQuestions = new Hashtable();
		eventQuestions.put(StatementType.SELECT, new String[]{"/event-questions"});
		this.endpoints.put("eventquestions", eventQuestions);
		Hashtable eventSurveys = new Hashtable();
		eventSurveys.put(StatementType.SELECT, new String[]{"/events/{eventId}/surveys"});
		this.endpoints.put("eventsurveys", eventSurveys);
		Hashtable eventSurveyResponses = new Hashtable();
		eventSurveyResponses.put(StatementType.SELECT, new String[]{"/events/surveys/responses"});
		this.endpoints.put("eventsurveyresponses", eventSurveyResponses);
		Hashtable eventTransactions = new Hashtable();
		eventTransactions.put(StatementType.SELECT, new String[]{"/events/{eventId}/transactions"});
		eventTransactions.put(StatementType.INSERT, new String[]{"/events/{eventId}/transactions"});
		this.endpoints.put("eventtransactions", eventTransactions);
		Hashtable exhibitors = new Hashtable();
		exhibitors.put(StatementType.SELECT, new String[]{"/events/{eventId}/exhibitors"});
		exhibitors.put(StatementType.INSERT, new String[]{"/events/{eventId}/exhibitors"});
		exhibitors.put(StatementType.UPDATE, new String[]{"/events/{eventId}/exhibitors/{id}"});
		exhibitors.put(StatementType.DELETE, new String[]{"/events/{eventId}/exhibitors/{id}"});
		this.endpoints.put("exhibitors", exhibitors);
		Hashtable sessions = new Hashtable();
		sessions.put(StatementType.SELECT, new String[]{"/sessions"});
		sessions.put(StatementType.INSERT, new String[]{"/sessions"});
		sessions.put(StatementType.UPDATE, new String[]{"/sessions/{id}"});
		sessions.put(StatementType.DELETE, new String[]{"/sessions/{id}"});
		this.endpoints.put("sessions", sessions);
		Hashtable sessionDocuments = new Hashtable();
		// {sessionId} is the parent placeholder for this table, unlike the {eventId} used by the
		// event-scoped entries.
		sessionDocuments.put(StatementType.SELECT, new String[]{"/sessions/{sessionId}/docs"});
		this.endpoints.put("sessiondocuments", sessionDocuments);
		Hashtable sessionProgramSpeakers = new Hashtable();
		sessionProgramSpeakers.put(StatementType.SELECT, new String[]{"/program-items/speakers"});
		this.endpoints.put("sessionprogramspeakers", sessionProgramSpeakers);
		Hashtable speakers = new Hashtable();
		speakers.put(StatementType.SELECT, new String[]{"/speakers"});
		speakers.put(StatementType.INSERT, new String[]{"/speakers"});
		speakers.put(StatementType.UPDATE, new String[]{"/speakers/{id}"});
		speakers.put(StatementType.DELETE, new String[]{"/speakers/{id}"});
		this.endpoints.put("speakers", speakers);
		Hashtable surveys = new Hashtable();
		surveys.put(StatementType.SELECT, new String[]{"/surveys"});
		this.endpoints.put("surveys", surveys);
		Hashtable users = new Hashtable();
		// The users entries use SCIM-style paths under a different prefix from every other table,
		// with the same {id} pattern for update and delete.
		users.put(StatementType.SELECT, new String[]{"/scim/v2/Users"});
		users.put(StatementType.INSERT, new String[]{"/scim/v2/Users"});
		users.put(StatementType.UPDATE, new String[]{"/scim/v2/Users/{id}"});
		users.put(StatementType.DELETE, new String[]{"/scim/v2/Users/{id}"});
		this.endpoints.put("users", users);
	}

	/**
	 * The constant ends in a slash while every template begins with one, which matters to whatever
	 * joins the two.
	 */
	public String getBaseUrl() {
		return "https://api-platform.cvent.com/";
	}

	/**
	 * Returns a fixed version label; nothing in this class inserts it into the path templates.
	 */
	public String getApiVersion() {
		return "ea";
	}

	/**
	 * Hands out the live map itself, so changes a caller makes to it or its inner tables are seen
	 * by every later lookup on this registry.
	 */
	public Hashtable<String, Hashtable<StatementType, String[]>> getEndpoints() {
		return this.endpoints;
	}

    /**
     * Null until the constructor runs initEndpoints; declared with generics but filled through raw
     * Hashtable instances.
     */
    private Hashtable<String, Hashtable<StatementType, String[]>> endpoints;
}

package com.gv.card.service.tracker.api.event.client;

/**
 * Stand-in for the state tracker's handle through which an observer asks for stateless events.
 */
public interface StatelessEventRegistrationHandler {
	void addEventListenerByContent(StatelessEventContentDescription description);
}

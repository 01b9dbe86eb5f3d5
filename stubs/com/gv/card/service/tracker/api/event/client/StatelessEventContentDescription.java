package com.gv.card.service.tracker.api.event.client;

/**
 * Stand-in for the state tracker's description of the events an observer wants: the content keys.
 */
public class StatelessEventContentDescription {
	private final String[] contentKeys;

	public StatelessEventContentDescription(String[] contentKeys) {
		this.contentKeys = contentKeys;
	}

	public String[] getContentKeys() {
		return contentKeys;
	}
}

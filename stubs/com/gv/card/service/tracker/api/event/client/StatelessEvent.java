package com.gv.card.service.tracker.api.event.client;

import java.util.Map;

/**
 * Stand-in for the state tracker's stateless event: content that is delivered, not kept.
 */
public class StatelessEvent {
	private final Map<String, Object> content;

	public StatelessEvent(Map<String, Object> content) {
		this.content = content;
	}

	public Map<String, Object> getContent() {
		return content;
	}
}

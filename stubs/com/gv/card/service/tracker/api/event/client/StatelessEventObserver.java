package com.gv.card.service.tracker.api.event.client;

/**
 * Stand-in for the state tracker's observer of stateless events.
 */
public interface StatelessEventObserver {
	void eventReceived(StatelessEvent event);
}

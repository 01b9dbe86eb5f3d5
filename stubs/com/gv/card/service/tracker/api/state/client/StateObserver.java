package com.gv.card.service.tracker.api.state.client;

/**
 * Stand-in for the state tracker's observer of state, to which a StateHandler is given.
 */
public interface StateObserver {
}

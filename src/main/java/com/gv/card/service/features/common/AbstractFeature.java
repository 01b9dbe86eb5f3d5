package com.gv.card.service.features.common;

import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Base of the card service's features: each feature observes the card's state through the
 * StateHandler that the platform gives it.
 */
public abstract class AbstractFeature implements StateObserver {
	private StateHandler stateHandler;

	protected AbstractFeature(Function<StateObserver, StateHandler> stateHandlerGetter) {
		// The getter receives this before any subclass constructor body runs, so subclass fields
		// are still unset if the handler calls back now.
		this.stateHandler = stateHandlerGetter.apply(this);
	}

	/**
	 * Null once postTerminate has run.
	 */
	protected StateHandler getStateHandler() {
		return stateHandler;
	}

	/**
	 * Drops the state handler; the feature no longer reaches the card's state afterwards.
	 */
	public void postTerminate() {
		stateHandler = null;
	}
}

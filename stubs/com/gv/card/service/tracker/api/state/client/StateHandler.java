package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Collection;

/**
 * Stand-in for the state tracker's handle on the card's state.
 */
public interface StateHandler {
	enum PushStrategyType {
		FORCE_SET
	}

	void requestOwnership(Collection<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy);

	void set(RuntimeMessage message);
}

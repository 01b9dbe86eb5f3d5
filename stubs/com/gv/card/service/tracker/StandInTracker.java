package com.gv.card.service.tracker;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.event.client.StatelessEvent;
import com.gv.card.service.tracker.api.event.client.StatelessEventContentDescription;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Stand-in for the card service platform's state tracker: it records the ownership asked for,
 * holds each value set under its name, and delivers stateless events to the observers whose
 * content descriptions name a key of the event.
 */
public class StandInTracker implements StateHandler {
	public final Set<String> ownedNames = new LinkedHashSet<>();
	public final Map<String, Object> values = new LinkedHashMap<>();
	public final Map<StatelessEventObserver, List<StatelessEventContentDescription>> interests = new LinkedHashMap<>();

	private final BiConsumer<String, Object> setListener;

	/** The listener hears each value that is set, as the platform hands it on. */
	public StandInTracker(BiConsumer<String, Object> setListener) {
		this.setListener = setListener;
	}

	public StatelessEventRegistrationHandler getEventHandler(StatelessEventObserver observer) {
		return description -> interests.computeIfAbsent(observer, o -> new ArrayList<>()).add(description);
	}

	@Override
	public void requestOwnership(Collection<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy) {
		unitsOfWork.forEach(unitOfWork -> ownedNames.add(unitOfWork.getName()));
	}

	@Override
	public void set(RuntimeMessage message) {
		values.put(message.getName(), message.getValue());
		setListener.accept(message.getName(), message.getValue());
	}

	public void publish(StatelessEvent event) {
		interests.forEach((observer, descriptions) -> {
			if(descriptions.stream().flatMap(d -> Arrays.stream(d.getContentKeys())).anyMatch(event.getContent()::containsKey)) {
				observer.eventReceived(event);
			}
		});
	}
}

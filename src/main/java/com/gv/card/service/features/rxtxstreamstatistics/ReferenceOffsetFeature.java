/*
 * Turns per-stream reference offset measurements that arrive as stateless events into display text
 * and publishes that text as state. init first requests ownership of the index/value-pair state
 * key, then registers this object as an event observer with one content filter per info key.
 * eventReceived matches each content entry against those key names, takes the stream index from
 * the key and, for Integer values, builds a one-entry map of index to text that is set under the
 * pair key. Negative offsets become error text and other offsets a nanosecond string, and
 * postTerminate drops the event handler reference.
 */
package com.gv.card.service.features.rxtxstreamstatistics;

import com.gv.card.service.apis.platform.features.StatelessEventFeature;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.event.client.StatelessEvent;
import com.gv.card.service.tracker.api.event.client.StatelessEventContentDescription;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.apache.log4j.Logger;

public class ReferenceOffsetFeature extends AbstractFeature implements StatelessEventFeature {
	private static final Logger log = Logger.getLogger(ReferenceOffsetFeature.class);

	/**
	 * Event content keys are compared by name against these, and each one also gets its own
	 * content listener in requestInterests.
	 */
	private final Key [] referenceOffsetInfoKeys;
	private final Key referenceOffsetIndexKey;
	private final Key referenceOffsetIndexValuePairKey;
	private final Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandlerGetter;

	/**
	 * Assigned only by requestInterests and cleared in postTerminate, so it is null before init
	 * and after termination.
	 */
	private StatelessEventRegistrationHandler eventHandler;

	public ReferenceOffsetFeature(Function<StateObserver, StateHandler> stateHandlerGetter,
			Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandlerGetter,
			final Key referenceOffsetIndexKey, final Key [] referenceOffsetInfoKeys, final Key referenceOffsetIndexValuePairKey) {
		super(stateHandlerGetter);
		this.eventHandlerGetter = eventHandlerGetter;
		this.referenceOffsetIndexKey = referenceOffsetIndexKey;
		this.referenceOffsetInfoKeys = referenceOffsetInfoKeys;
		this.referenceOffsetIndexValuePairKey = referenceOffsetIndexValuePairKey;
	}

	public String getInfo() {
		return "ReferenceOffsetFeature";
	}

	public void eventReceived(StatelessEvent event) {
		Map<String, Object> content = event.getContent();

		if(log.isDebugEnabled()) {
			log.debug("[eventReceived] content=" + content);
		}

		// Each entry of one event is handled on its own, so an event carrying several matching
		// keys leads to one state set per key. Values that are not Integer, such as a Long or a
		// String, are dropped without logging.
		content.forEach((eventKey, eventValue) -> {
			if(Arrays.stream(referenceOffsetInfoKeys).anyMatch(referenceKey -> referenceKey.name().equals(eventKey))) {
				int index = KeyUtils.getIndexNumber(eventKey);
				if(eventValue instanceof Integer) {
					updateReferenceOffset(index, (Integer)eventValue);
				}
			}
		});
	}

	@Override
	public void postTerminate() {
		super.postTerminate();
		eventHandler = null;
	}

	public void init() {
		// Ownership of the pair key is requested before any event listener is registered.
		requestOwnerships();
		requestInterests();
	}

	private void requestOwnerships() {
		StateHandler stateHandler = getStateHandler();

		// Ownership is requested only when both the index key and the pair key were given.
		if(referenceOffsetIndexKey != null && referenceOffsetIndexValuePairKey != null) {
			stateHandler.requestOwnership(Collections.singleton(new UnitOfWork(referenceOffsetIndexValuePairKey.name())), StateHandler.PushStrategyType.FORCE_SET);
		}
	}

	private void requestInterests() {
		// Passing this registers the feature itself as the observer, so eventReceived is the
		// callback for the returned handler.
		eventHandler = eventHandlerGetter.apply(this);
		for(Key key : referenceOffsetInfoKeys) {
			eventHandler.addEventListenerByContent(new StatelessEventContentDescription(new String[] {key.name()}));
		}
	}

	private void updateReferenceOffset(int index, int value) {
		Map<Integer, String> infoMap = getReferenceOffsetInfoMap(index, value);
		// An empty map, which a negative index produces, means nothing is set.
		if(!infoMap.isEmpty()) {
			getStateHandler().set(new RuntimeMessage(referenceOffsetIndexValuePairKey.name(), infoMap));
		}
	}

	/**
	 * Example: index 3 with offset 1250 gives {3="1250 ns"}, offset -1 gives {3="Failed to get
	 * measurement"}, and index -1 gives an empty map plus an error log.
	 */
	Map<Integer, String> getReferenceOffsetInfoMap(int index, int referenceOffset) {
		if(log.isDebugEnabled()) {
			log.debug("[updateReferenceOffset] index : " + index + " referenceOffset : " + referenceOffset);
		}
		Map<Integer, String> infoMap = new HashMap<>();
		if(index < 0) {
			log.error("[updateReferenceOffset] invalid index < 0");
			return infoMap;
		}

		String offsetValueOrError = "";
		if(referenceOffset < 0) {
			offsetValueOrError = getReferenceOffsetError(referenceOffset);
		} else {
			offsetValueOrError = getReferenceOffsetValue(referenceOffset);
		}

		infoMap.put(index, offsetValueOrError);
		if(log.isDebugEnabled()) {
			log.debug("[updateReferenceOffset] infoMap : " + infoMap);
		}
		return infoMap;
	}

	String getReferenceOffsetValue(int offsetValue) {
		return offsetValue + " ns";
	}

	String getReferenceOffsetError(int offsetValue) {
		String response = "";
		// Only reached for negative offsets here: -1 and -2 share the measurement-failure text,
		// and any other negative value, e.g. -5, falls to "Unknown error".
		switch(offsetValue) {
		case -2: case -1:
			response = "Failed to get measurement";
			break;
		default:
			response = "Unknown error";
			break;
		}

		return response;
	}

}

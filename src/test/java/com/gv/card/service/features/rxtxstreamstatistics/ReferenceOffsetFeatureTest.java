/*
 * Drives ReferenceOffsetFeature through StandInTracker, which serves as both its state handler and
 * its event registration. The info keys are REFERENCE_OFFSET_INFO_3 and a key with no index, and
 * the output key is PAIR. Each test publishes one event and reads what the feature set under PAIR.
 * The tests cover ownership, listened keys, text for a measurement, error codes, and cases that
 * must publish nothing.
 */
package com.gv.card.service.features.rxtxstreamstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.tracker.StandInTracker;
import com.gv.card.service.tracker.api.event.client.StatelessEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ReferenceOffsetFeatureTest {
	private final StandInTracker tracker = new StandInTracker((name, value) -> {});
	private final ReferenceOffsetFeature feature = new ReferenceOffsetFeature(observer -> tracker, tracker::getEventHandler,
			() -> "INDEX", new Key[] {() -> "REFERENCE_OFFSET_INFO_3", () -> "REFERENCE_OFFSET_INFO"}, () -> "PAIR");

	@Before
	public void init() {
		feature.init();
	}

	/**
	 * Returns the last value set under PAIR, which persists across publishes; it is null only if
	 * nothing has been set since values was last cleared.
	 */
	private Object publish(String key, Object value) {
		tracker.publish(new StatelessEvent(Collections.singletonMap(key, value)));
		return tracker.values.get("PAIR");
	}

	@Test
	public void ownsPairKeyListensForInfoKeysAndPublishesOffsetText() {
		assertEquals(Set.of("PAIR"), tracker.ownedNames);
		assertEquals(List.of("REFERENCE_OFFSET_INFO_3", "REFERENCE_OFFSET_INFO"), tracker.interests.get(feature).stream()
				.flatMap(description -> Arrays.stream(description.getContentKeys())).collect(Collectors.toList()));
		assertEquals(Map.of(3, "120 ns"), publish("REFERENCE_OFFSET_INFO_3", 120));
	}

	@Test
	public void errorCodesBecomeMessagesAndBadEntriesPublishNothing() {
		assertEquals(Map.of(3, "Failed to get measurement"), publish("REFERENCE_OFFSET_INFO_3", -1));
		assertEquals(Map.of(3, "Unknown error"), publish("REFERENCE_OFFSET_INFO_3", -5));
		// Clearing first ensures that the null checks below mean these events set nothing, rather
		// than reading a value left from the earlier publishes.
		tracker.values.clear();
		assertNull(publish("REFERENCE_OFFSET_INFO_3", "120"));
		// The key carries no trailing index number, so the test expects nothing to be set.
		assertNull(publish("REFERENCE_OFFSET_INFO", 120));
	}
}

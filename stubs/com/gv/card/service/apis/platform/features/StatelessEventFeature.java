package com.gv.card.service.apis.platform.features;

import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;

/**
 * Stand-in for the card service platform's type of a feature that observes stateless events.
 */
public interface StatelessEventFeature extends StatelessEventObserver {
}

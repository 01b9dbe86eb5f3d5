package com.gv.card.service.commons.key;

/**
 * Stand-in for the card service platform's key: a named piece of the card's state or events.
 */
public interface Key {
	String name();
}

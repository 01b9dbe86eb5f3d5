package com.gv.card.service.commons.message;

/**
 * Stand-in for the card service platform's message: a value set under a state name.
 */
public class RuntimeMessage {
	private final String name;
	private final Object value;

	public RuntimeMessage(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}

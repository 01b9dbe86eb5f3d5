package com.gv.card.service.tracker.api.state;

/**
 * Stand-in for the state tracker's unit of work: the name of a piece of state to own.
 */
public class UnitOfWork {
	private final String name;

	public UnitOfWork(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

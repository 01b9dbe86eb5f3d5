package com.miranda.icontrol.panel;

import java.beans.PropertyChangeListener;

/**
 * Stand-in for the control panel host's panel, which owns a page and hands it the card's values:
 * a listener registered for a value's name hears each new value.
 */
public interface MTGenericPanelInterface {
	void addPropertyChangeListener(String name, PropertyChangeListener listener);
}

package com.miranda.icontrol.panel;

import javax.swing.JPanel;

/**
 * Stand-in for the control panel host's panel: it fires each card value given to it by name.
 */
public class StandInPanel extends JPanel implements MTGenericPanelInterface {
	private static final long serialVersionUID = 1L;

	public void fireValue(String name, Object value) {
		firePropertyChange(name, null, value);
	}
}

package com.miranda.icontrol.beans;

import java.awt.Font;

/**
 * Stand-in for the control panel host's shared look: its fonts.
 */
public final class MTBeanConstants {
	public static final Font fnt10 = new Font(Font.DIALOG, Font.PLAIN, 10);

	private MTBeanConstants() {
	}
}

package com.gv.card.service.commons.key;

/**
 * Stand-in for the card service platform's key helpers.
 */
public final class KeyUtils {
	private KeyUtils() {
	}

	/**
	 * The number that a key name carries at its end, as 12 for REFERENCE_OFFSET_INFO_12; -1 where it
	 * carries none.
	 */
	public static int getIndexNumber(String keyName) {
		int start = keyName.length();
		while(start > 0 && Character.isDigit(keyName.charAt(start - 1))) {
			start--;
		}
		return start == keyName.length() ? -1 : Integer.parseInt(keyName.substring(start));
	}
}

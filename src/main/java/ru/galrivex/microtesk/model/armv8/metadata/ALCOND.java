/*
 * Lazily created singleton addressing-mode descriptor named ALCOND, built with a null type, all
 * five boolean flags false, a zero last value and no arguments added.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class ALCOND extends MetaAddressingMode {
	private static ALCOND instance = null;
	
	public static ALCOND get() {
		if (null == instance) {
			instance = new ALCOND();
		}

		return instance;
	}
	
	private ALCOND() {
		super("ALCOND", null, false, false, false, false, false, 0);
	}
}

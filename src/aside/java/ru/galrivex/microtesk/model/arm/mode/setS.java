/*
 * Groups the INFO descriptors of setSon and setSoff under the name setS. The private constructor
 * of this abstract class means no instance can exist, so it serves only to hold NAME and INFO.
 */
package ru.galrivex.microtesk.model.arm.mode;

import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;

public abstract class setS extends AddressingMode {
	public static final String NAME = "setS";

	private setS() {
	}

	public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[] {
			setSon.INFO, setSoff.INFO });

}

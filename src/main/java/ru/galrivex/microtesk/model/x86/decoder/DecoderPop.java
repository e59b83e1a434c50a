/*
 * Groups the pop decoders for a 16-bit general register, a segment register and a 16-bit memory
 * operand into one reused group instance.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPop extends DecoderGroup {
	private static DecoderPop instance = null;

	public static DecoderPop get() {
		if (null == instance) {
			instance = new DecoderPop();
		}
		return instance;
	}

	private DecoderPop() {
		super(41, false, null);
		add(DecoderPop_r16.get());
		add(DecoderPop_rseg.get());
		add(DecoderPop_m16.get());
	}
}

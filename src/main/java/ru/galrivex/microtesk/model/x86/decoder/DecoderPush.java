/*
 * Groups the push decoders for a segment register, a 16-bit general register and a 16-bit memory
 * operand into one group instance that is created once and reused.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPush extends DecoderGroup {
	private static DecoderPush instance = null;

	public static DecoderPush get() {
		if (null == instance) {
			instance = new DecoderPush();
		}
		return instance;
	}

	private DecoderPush() {
		super(41, false, null);
		add(DecoderPush_rseg.get());
		add(DecoderPush_r16.get());
		add(DecoderPush_m16.get());
	}
}

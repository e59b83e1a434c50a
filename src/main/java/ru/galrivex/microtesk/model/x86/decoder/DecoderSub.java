/*
 * Collects the ten sub decoders for register, memory and immediate operands at 8 and 16 bits into
 * one group instance that is created on first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderSub extends DecoderGroup {
	private static DecoderSub instance = null;

	public static DecoderSub get() {
		if (null == instance) {
			instance = new DecoderSub();
		}
		return instance;
	}

	private DecoderSub() {
		super(57, false, null);
		add(DecoderSub_m8r8.get());
		add(DecoderSub_r8r8.get());
		add(DecoderSub_r8m8.get());
		add(DecoderSub_r8i8.get());
		add(DecoderSub_m8i8.get());
		add(DecoderSub_r16r16.get());
		add(DecoderSub_r16m16.get());
		add(DecoderSub_r16i16.get());
		add(DecoderSub_m16i16.get());
		add(DecoderSub_m16r16.get());
	}
}

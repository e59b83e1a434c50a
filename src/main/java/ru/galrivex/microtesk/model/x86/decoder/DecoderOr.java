/*
 * Collects the ten or decoders, covering register, memory and immediate operands at 8 and 16 bits,
 * into one group instance that is created once and then reused. The forms are added in register,
 * memory and immediate pairs for each width.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOr extends DecoderGroup {
	private static DecoderOr instance = null;

	public static DecoderOr get() {
		if (null == instance) {
			instance = new DecoderOr();
		}
		return instance;
	}

	private DecoderOr() {
		super(57, false, null);
		add(DecoderOr_r8r8.get());
		add(DecoderOr_m8r8.get());
		add(DecoderOr_r8m8.get());
		add(DecoderOr_r8i8.get());
		add(DecoderOr_m8i8.get());
		add(DecoderOr_r16r16.get());
		add(DecoderOr_m16r16.get());
		add(DecoderOr_r16m16.get());
		add(DecoderOr_r16i16.get());
		add(DecoderOr_m16i16.get());
	}
}

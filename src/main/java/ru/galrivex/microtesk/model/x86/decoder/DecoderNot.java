/*
 * Groups the four not decoders, for 8- and 16-bit register and memory operands, into one group
 * instance that is created on first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderNot extends DecoderGroup {
	private static DecoderNot instance = null;

	public static DecoderNot get() {
		if (null == instance) {
			instance = new DecoderNot();
		}
		return instance;
	}

	private DecoderNot() {
		super(41, false, null);
		add(DecoderNot_r8.get());
		add(DecoderNot_m8.get());
		add(DecoderNot_r16.get());
		add(DecoderNot_m16.get());
	}
}

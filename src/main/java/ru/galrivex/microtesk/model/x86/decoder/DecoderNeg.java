/*
 * Groups the four neg decoders, for 8- and 16-bit register and memory operands, into one group
 * instance that is created on first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderNeg extends DecoderGroup {
	private static DecoderNeg instance = null;

	public static DecoderNeg get() {
		if (null == instance) {
			instance = new DecoderNeg();
		}
		return instance;
	}

	private DecoderNeg() {
		super(41, false, null);
		add(DecoderNeg_r8.get());
		add(DecoderNeg_m8.get());
		add(DecoderNeg_r16.get());
		add(DecoderNeg_m16.get());
	}
}

/*
 * Returns one lazily created group whose child decoders are added in the order ADD, SUB, MOV, each
 * taken from its own get().
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The two-bit ALU command: ADD (00), SUB (01) or MOV (10).
 */
public final class DecoderALU extends DecoderGroup {
	private static DecoderALU instance = null;

	public static DecoderALU get() {
		if (null == instance)
			instance = new DecoderALU();

		return instance;
	}

	private DecoderALU() {
		super(2, true, null);
		add(DecoderADD.get());
		add(DecoderSUB.get());
		add(DecoderMOV.get());
	}
}

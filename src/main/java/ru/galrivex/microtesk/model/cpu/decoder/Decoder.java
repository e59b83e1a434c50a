package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Top-level decoder: an ALU instruction, a conditional or an unconditional jump.
 */
public final class Decoder extends DecoderGroup {
	private static Decoder instance = null;

	public static Decoder get() {
		if (null == instance)
			instance = new Decoder();

		return instance;
	}

	private Decoder() {
		super(16, true, null);
		add(DecoderAlu_instr.get());
		add(DecoderJZ.get());
		add(DecoderJ.get());
	}
}

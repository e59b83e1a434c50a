package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * A right operand: a register, a memory cell or an immediate.
 */
public final class DecoderOPRNDR extends DecoderGroup {
	private static DecoderOPRNDR instance = null;

	public static DecoderOPRNDR get() {
		if (null == instance)
			instance = new DecoderOPRNDR();

		return instance;
	}

	private DecoderOPRNDR() {
		super(6, true, null);
		add(DecoderREG.get());
		add(DecoderMEM.get());
		add(DecoderIMM.get());
	}
}

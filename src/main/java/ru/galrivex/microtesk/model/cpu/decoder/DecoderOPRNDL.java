package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * A left operand: a register (prefix 00) or a memory cell.
 */
public final class DecoderOPRNDL extends DecoderGroup {
	private static DecoderOPRNDL instance = null;

	public static DecoderOPRNDL get() {
		if (null == instance)
			instance = new DecoderOPRNDL();

		return instance;
	}

	private DecoderOPRNDL() {
		super(6, true, null);
		add(DecoderREG.get());
		add(DecoderMEM.get());
	}
}

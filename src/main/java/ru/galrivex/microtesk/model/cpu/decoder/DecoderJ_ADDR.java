/*
 * Lazily builds one 8-bit decoder group with the J_IMM decoder added as its member; get() creates
 * it on the first call and then reuses it.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * A jump target: the 8-bit address.
 */
public final class DecoderJ_ADDR extends DecoderGroup {
	private static DecoderJ_ADDR instance = null;

	public static DecoderJ_ADDR get() {
		if (null == instance)
			instance = new DecoderJ_ADDR();

		return instance;
	}

	private DecoderJ_ADDR() {
		super(8, true, null);
		add(DecoderJ_IMM.get());
	}
}

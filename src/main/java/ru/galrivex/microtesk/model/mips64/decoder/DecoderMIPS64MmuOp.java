package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "MmuOp"
 */
public final class DecoderMIPS64MmuOp extends DecoderGroup {
	private static DecoderMIPS64MmuOp instance = null;

	/**
	 * @brief Getter for DecoderGroup named "MmuOp" singleton.
	 */
	public static DecoderMIPS64MmuOp get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64MmuOp();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "MmuOp"
	private DecoderMIPS64MmuOp() {
		// Null mask; extends DecoderMipsMmuOp with the single DecoderLwu item.
		super(32, true, null);

		add( DecoderMipsMmuOp.get() );
		add( DecoderLwu.get() );
	}
}

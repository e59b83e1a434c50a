package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuMove"
 */
public final class DecoderMIPS64FpuMove extends DecoderGroup {
	private static DecoderMIPS64FpuMove instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuMove" singleton.
	 */
	public static DecoderMIPS64FpuMove get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuMove();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuMove"
	private DecoderMIPS64FpuMove() {
		// Mask fixes bits 31..21 and 10..0, leaving only bits 20..11 free for the members.
		super(32, true, "11111111111000000000011111111111");

		add( DecoderDmfc1.get() );
		add( DecoderDmtc1.get() );
	}
}

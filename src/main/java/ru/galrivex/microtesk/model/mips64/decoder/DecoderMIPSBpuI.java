package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "BpuI"
 */
public final class DecoderMIPSBpuI extends DecoderGroup {
	private static DecoderMIPSBpuI instance = null;

	/**
	 * @brief Getter for DecoderGroup named "BpuI" singleton.
	 */
	public static DecoderMIPSBpuI get() {
		if ( null == instance ) {
			instance = new DecoderMIPSBpuI();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "BpuI"
	private DecoderMIPSBpuI() {
		// Mask fixes only bits 31..26; the low 26 bits are left to the items.
		super(32, true, "11111100000000000000000000000000");

		add( DecoderJ.get() );
		add( DecoderJal.get() );
		add( DecoderJalx.get() );
		add( DecoderBalc.get() );
		add( DecoderBc.get() );
	}
}

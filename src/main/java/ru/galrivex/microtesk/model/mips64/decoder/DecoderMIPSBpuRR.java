package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "BpuRR"
 */
public final class DecoderMIPSBpuRR extends DecoderGroup {
	private static DecoderMIPSBpuRR instance = null;

	/**
	 * @brief Getter for DecoderGroup named "BpuRR" singleton.
	 */
	public static DecoderMIPSBpuRR get() {
		if ( null == instance ) {
			instance = new DecoderMIPSBpuRR();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "BpuRR"
	private DecoderMIPSBpuRR() {
		// Mask leaves only bits 25..21 and 15..11 free; all other bits are fixed.
		super(32, true, "11111100000111110000011111111111");

		add( DecoderJalr2.get() );
		add( DecoderJalr_hb2.get() );
	}
}

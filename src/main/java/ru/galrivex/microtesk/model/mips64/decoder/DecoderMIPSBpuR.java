package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "BpuR"
 */
public final class DecoderMIPSBpuR extends DecoderGroup {
	private static DecoderMIPSBpuR instance = null;

	/**
	 * @brief Getter for DecoderGroup named "BpuR" singleton.
	 */
	public static DecoderMIPSBpuR get() {
		if ( null == instance ) {
			instance = new DecoderMIPSBpuR();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "BpuR"
	private DecoderMIPSBpuR() {
		// Mask fixes every bit except 25..21, the only field left open for the four members.
		super(32, true, "11111100000111111111111111111111");

		add( DecoderJalr.get() );
		add( DecoderJalr_hb.get() );
		add( DecoderJr.get() );
		add( DecoderJr_hb.get() );
	}
}

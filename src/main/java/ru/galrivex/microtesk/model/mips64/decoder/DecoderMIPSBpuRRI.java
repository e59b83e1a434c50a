package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "BpuRRI"
 */
public final class DecoderMIPSBpuRRI extends DecoderGroup {
	private static DecoderMIPSBpuRRI instance = null;

	/**
	 * @brief Getter for DecoderGroup named "BpuRRI" singleton.
	 */
	public static DecoderMIPSBpuRRI get() {
		if ( null == instance ) {
			instance = new DecoderMIPSBpuRRI();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "BpuRRI"
	private DecoderMIPSBpuRRI() {
		// Mask fixes only bits 31..26; as in BpuI, the remaining 26 bits are left to the members.
		super(32, true, "11111100000000000000000000000000");

		add( DecoderBeq.get() );
		add( DecoderBeql.get() );
		add( DecoderBne.get() );
		add( DecoderBnel.get() );
	}
}

package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuMEM"
 */
public final class DecoderMIPS64FpuMEM extends DecoderGroup {
	private static DecoderMIPS64FpuMEM instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuMEM" singleton.
	 */
	public static DecoderMIPS64FpuMEM get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuMEM();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuMEM"
	private DecoderMIPS64FpuMEM() {
		// Null mask; DecoderLdc1 and DecoderLdxc1 are told apart by their own patterns.
		super(32, true, null);

		add( DecoderLdc1.get() );
		add( DecoderLdxc1.get() );
	}
}

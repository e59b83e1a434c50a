package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuArithmeticRRRR"
 */
public final class DecoderMIPS64FpuArithmeticRRRR extends DecoderGroup {
	private static DecoderMIPS64FpuArithmeticRRRR instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuArithmeticRRRR" singleton.
	 */
	public static DecoderMIPS64FpuArithmeticRRRR get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuArithmeticRRRR();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuArithmeticRRRR"
	private DecoderMIPS64FpuArithmeticRRRR() {
		// Mask fixes bits 31..26 and 5..3, leaving bits 2..0 free; DecoderMadd_fmt uses the same
		// mask and reads a format there.
		super(32, true, "11111100000000000000000000111000");

		add( DecoderMadd_fmt.get() );
		add( DecoderMsub_fmt.get() );
		add( DecoderNmadd_fmt.get() );
		add( DecoderNmsub_fmt.get() );
	}
}

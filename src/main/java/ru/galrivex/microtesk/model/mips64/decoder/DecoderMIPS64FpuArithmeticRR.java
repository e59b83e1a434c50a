package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuArithmeticRR"
 */
public final class DecoderMIPS64FpuArithmeticRR extends DecoderGroup {
	private static DecoderMIPS64FpuArithmeticRR instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuArithmeticRR" singleton.
	 */
	public static DecoderMIPS64FpuArithmeticRR get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuArithmeticRR();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuArithmeticRR"
	private DecoderMIPS64FpuArithmeticRR() {
		// Mask fixes bits 31..26, 20..16 and 5..0; all other bits are left free for the five
		// members below.
		super(32, true, "11111100000111110000000000111111");

		add( DecoderAbs_fmt.get() );
		add( DecoderNeg_fmt.get() );
		add( DecoderRecip_fmt.get() );
		add( DecoderRsqrt_fmt.get() );
		add( DecoderSqrt_fmt.get() );
	}
}

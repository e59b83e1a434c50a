package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuArithmeticRRR"
 */
public final class DecoderMIPS64FpuArithmeticRRR extends DecoderGroup {
	private static DecoderMIPS64FpuArithmeticRRR instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuArithmeticRRR" singleton.
	 */
	public static DecoderMIPS64FpuArithmeticRRR get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuArithmeticRRR();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuArithmeticRRR"
	private DecoderMIPS64FpuArithmeticRRR() {
		// Mask fixes only the top six and the low six bits; the 20 bits between them are left to
		// the members.
		super(32, true, "11111100000000000000000000111111");

		add( DecoderAdd_fmt.get() );
		add( DecoderDiv_fmt.get() );
		add( DecoderMul_fmt.get() );
		add( DecoderSub_fmt.get() );
	}
}

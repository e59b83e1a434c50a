package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuArithmetic"
 */
public final class DecoderMIPS64FpuArithmetic extends DecoderGroup {
	private static DecoderMIPS64FpuArithmetic instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuArithmetic" singleton.
	 */
	public static DecoderMIPS64FpuArithmetic get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuArithmetic();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuArithmetic"
	private DecoderMIPS64FpuArithmetic() {
		// Null mask: the three member groups below each pass their own mask, and those masks fix
		// different bits.
		super(32, true, null);

		add( DecoderMIPS64FpuArithmeticRR.get() );
		add( DecoderMIPS64FpuArithmeticRRR.get() );
		add( DecoderMIPS64FpuArithmeticRRRR.get() );
	}
}

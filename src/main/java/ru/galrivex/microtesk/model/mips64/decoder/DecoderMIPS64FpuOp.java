package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuOp"
 */
public final class DecoderMIPS64FpuOp extends DecoderGroup {
	private static DecoderMIPS64FpuOp instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuOp" singleton.
	 */
	public static DecoderMIPS64FpuOp get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuOp();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuOp"
	private DecoderMIPS64FpuOp() {
		// Null mask; members mix the MIPS64 groups in this package with the MIPS32 FpuBranch and
		// FpuMove groups.
		super(32, true, null);

		add( DecoderMIPS64FpuArithmetic.get() );
		add( DecoderMIPS32FpuBranch.get() );
		add( DecoderMIPS64FpuMEM.get() );
		add( DecoderMIPS32FpuMove.get() );
		add( DecoderMIPS64FpuMove.get() );
		add( DecoderMIPS64FpuConvert.get() );
	}
}

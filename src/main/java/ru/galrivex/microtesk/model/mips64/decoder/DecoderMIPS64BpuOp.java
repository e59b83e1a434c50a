package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "BpuOp"
 */
public final class DecoderMIPS64BpuOp extends DecoderGroup {
	private static DecoderMIPS64BpuOp instance = null;

	/**
	 * @brief Getter for DecoderGroup named "BpuOp" singleton.
	 */
	public static DecoderMIPS64BpuOp get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64BpuOp();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "BpuOp"
	private DecoderMIPS64BpuOp() {
		// A null mask, unlike the sibling groups that pass a bit pattern; DecoderMipsBpuOp is the
		// only member.
		super(32, true, null);

		add( DecoderMipsBpuOp.get() );
	}
}

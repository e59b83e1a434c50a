package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "SysOp"
 */
public final class DecoderMIPS64SysOp extends DecoderGroup {
	private static DecoderMIPS64SysOp instance = null;

	/**
	 * @brief Getter for DecoderGroup named "SysOp" singleton.
	 */
	public static DecoderMIPS64SysOp get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64SysOp();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "SysOp"
	private DecoderMIPS64SysOp() {
		// Null mask; wraps DecoderMipsSysOp as its only member.
		super(32, true, null);

		add( DecoderMipsSysOp.get() );
	}
}

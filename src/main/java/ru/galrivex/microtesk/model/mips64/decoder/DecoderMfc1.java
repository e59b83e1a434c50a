/*
 * Decodes a 32-bit image into an mfc1 operation taking general register rt and floating-point
 * register fs. Fixed bits are matched before and after the two register fields, and decode returns
 * null on the first mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mfc1;

/**
 * Implementation of DecoderItem named "DecoderMfc1"
 */
public final class DecoderMfc1 extends DecoderItem {
	private static DecoderMfc1 instance = null;

	/**
	 * @brief Getter for DecoderItem named "DecoderMfc1" singleton.
	 */
	public static DecoderMfc1 get() {
		if ( null == instance ) {
			instance = new DecoderMfc1();
		}
		return instance;
	}

	// Initialization of DecoderItem named "DecoderMfc1"
	private DecoderMfc1() {
		// Pattern and mask fix bits 31..21 and 10..0, leaving 10 bits for the two registers. These
		// fixed bits are the 11-bit prefix and the 11 zero bits that decode matches.
		super(32, true,
		"01000100000000000000000000000000",
		"11111111111000000000011111111111");
	}

	@Override
	public DecoderResult decode(BitVector image) {
		if ( !isOpcMatch(image) ) {
			return null;
		}
		resetPosition();
		final TempVars vars__ = TempVars.newFactory().create();
		R rt = null; FR fs = null;
		if ( !matchNextOpc(image, BitVector.valueOf("01000100000", 2, 11)) ) {
			return null;
		}
		rt = (R)readNextPrimitive(image, DecoderR.get());
		if ( null == rt ) {
			return null;
		}
		fs = (FR)readNextPrimitive(image, DecoderFR.get());
		if ( null == fs ) {
			return null;
		}
		// The trailing 11 bits must all be zero; this completes the 11 + 10 + 11 split of the
		// word.
		if ( !matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11)) ) {
			return null;
		}
		return newResult(new mfc1(rt, fs));
	}
}

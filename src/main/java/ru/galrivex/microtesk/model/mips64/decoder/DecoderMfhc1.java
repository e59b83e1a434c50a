/*
 * Decodes a 32-bit image into an mfhc1 operation with general register rt and floating-point
 * register fs. It uses the same field layout and mask as DecoderMfc1.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mfhc1;

/**
 * Implementation of DecoderItem named "DecoderMfhc1"
 */
public final class DecoderMfhc1 extends DecoderItem {
	private static DecoderMfhc1 instance = null;

	/**
	 * @brief Getter for DecoderItem named "DecoderMfhc1" singleton.
	 */
	public static DecoderMfhc1 get() {
		if ( null == instance ) {
			instance = new DecoderMfhc1();
		}
		return instance;
	}

	// Initialization of DecoderItem named "DecoderMfhc1"
	private DecoderMfhc1() {
		// Only bits 22..21 of the pattern differ from DecoderMfc1 (11 here, 00 there). An image
		// with prefix 01000100011 is therefore rejected by DecoderMfc1's opcode check and accepted
		// by this one.
		super(32, true,
		"01000100011000000000000000000000",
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
		if ( !matchNextOpc(image, BitVector.valueOf("01000100011", 2, 11)) ) {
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
		// The low 11 bits must all be zero; any set bit there makes decode return null.
		if ( !matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11)) ) {
			return null;
		}
		return newResult(new mfhc1(rt, fs));
	}
}

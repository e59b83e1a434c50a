/*
 * Decodes a 32-bit image into an mfc0 operation from a general register rt and a coprocessor-0
 * register rd, returning null if the masked pattern, the 11-bit prefix or either register decoder
 * fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.C0_R;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mfc0;

/**
 * Implementation of DecoderItem named "DecoderMfc0"
 */
public final class DecoderMfc0 extends DecoderItem {
	private static DecoderMfc0 instance = null;

	/**
	 * @brief Getter for DecoderItem named "DecoderMfc0" singleton.
	 */
	public static DecoderMfc0 get() {
		if ( null == instance ) {
			instance = new DecoderMfc0();
		}
		return instance;
	}

	// Initialization of DecoderItem named "DecoderMfc0"
	private DecoderMfc0() {
		// The mask checks bits 31..21 against 01000000000 and requires bits 10..3 to be zero.
		// decode never reads those eight bits, so the opcode check at the start is what enforces
		// them, and bits 2..0 are neither masked nor read.
		super(32, true,
		"01000000000000000000000000000000",
		"11111111111000000000011111111000");
	}

	@Override
	public DecoderResult decode(BitVector image) {
		if ( !isOpcMatch(image) ) {
			return null;
		}
		resetPosition();
		final TempVars vars__ = TempVars.newFactory().create();
		R rt = null; C0_R rd = null;
		if ( !matchNextOpc(image, BitVector.valueOf("01000000000", 2, 11)) ) {
			return null;
		}
		rt = (R)readNextPrimitive(image, DecoderR.get());
		if ( null == rt ) {
			return null;
		}
		rd = (C0_R)readNextPrimitive(image, DecoderC0_R.get());
		if ( null == rd ) {
			return null;
		}
		return newResult(new mfc0(rt, rd));
	}
}

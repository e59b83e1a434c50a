/*
 * Decodes a 32-bit image into an mfhi operation whose only operand is a destination register rd,
 * which sits between a 16-bit zero prefix and an 11-bit fixed suffix.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mfhi;

/**
 * Implementation of DecoderItem named "DecoderMfhi"
 */
public final class DecoderMfhi extends DecoderItem {
	private static DecoderMfhi instance = null;

	/**
	 * @brief Getter for DecoderItem named "DecoderMfhi" singleton.
	 */
	public static DecoderMfhi get() {
		if ( null == instance ) {
			instance = new DecoderMfhi();
		}
		return instance;
	}

	// Initialization of DecoderItem named "DecoderMfhi"
	private DecoderMfhi() {
		// The mask fixes bits 31..16 and 10..0, leaving bits 15..11 for rd; the pattern's low bits
		// 010000 are the value 16.
		super(32, true,
		"00000000000000000000000000010000",
		"11111111111111110000011111111111");
	}

	@Override
	public DecoderResult decode(BitVector image) {
		if ( !isOpcMatch(image) ) {
			return null;
		}
		resetPosition();
		final TempVars vars__ = TempVars.newFactory().create();
		R rd = null;
		if ( !matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16)) ) {
			return null;
		}
		rd = (R)readNextPrimitive(image, DecoderR.get());
		if ( null == rd ) {
			return null;
		}
		// The suffix 00000010000 repeats the masked low 11 bits, so decode rechecks what the
		// opcode test already required.
		if ( !matchNextOpc(image, BitVector.valueOf("00000010000", 2, 11)) ) {
			return null;
		}
		return newResult(new mfhi(rd));
	}
}

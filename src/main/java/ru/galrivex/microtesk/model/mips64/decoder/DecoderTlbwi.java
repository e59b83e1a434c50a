/*
 * Recognizes one exact 32-bit word and wraps it as an operandless tlbwi operation; any other image
 * yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.tlbwi;

public final class DecoderTlbwi extends DecoderItem {
	private static DecoderTlbwi instance = null;

	public static DecoderTlbwi get() {
		if (null == instance) {
			instance = new DecoderTlbwi();
		}

		return instance;
	}

	private DecoderTlbwi() {
		// All 32 bits are fixed, and the pattern ends in 00010.
		super(32, true, "01000010000000000000000000000010", "11111111111111111111111111111111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// A single 32-bit chunk match covers the entire instruction; no fields are read.
		if (!matchNextOpc(image, BitVector.valueOf("01000010000000000000000000000010", 2, 32))) {
			return null;
		}

		return newResult(new tlbwi());
	}
}

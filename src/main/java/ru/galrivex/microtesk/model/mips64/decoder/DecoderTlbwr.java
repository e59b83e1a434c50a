/*
 * Recognizes one exact 32-bit word and wraps it as an operandless tlbwr operation; any other image
 * yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.tlbwr;

public final class DecoderTlbwr extends DecoderItem {
	private static DecoderTlbwr instance = null;

	public static DecoderTlbwr get() {
		if (null == instance) {
			instance = new DecoderTlbwr();
		}

		return instance;
	}

	private DecoderTlbwr() {
		// All 32 bits are fixed, and the pattern ends in 00110.
		super(32, true, "01000010000000000000000000000110", "11111111111111111111111111111111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// Matches the whole word in one step; the operation carries no operands.
		if (!matchNextOpc(image, BitVector.valueOf("01000010000000000000000000000110", 2, 32))) {
			return null;
		}

		return newResult(new tlbwr());
	}
}

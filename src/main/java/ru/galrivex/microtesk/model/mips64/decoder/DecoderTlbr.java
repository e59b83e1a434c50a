/*
 * Recognizes one exact 32-bit word and wraps it as an operandless tlbr operation; any other image
 * yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.tlbr;

public final class DecoderTlbr extends DecoderItem {
	private static DecoderTlbr instance = null;

	public static DecoderTlbr get() {
		if (null == instance) {
			instance = new DecoderTlbr();
		}

		return instance;
	}

	private DecoderTlbr() {
		// With every mask bit set, the low bits 00001 alone tell this word from the other
		// exact-word patterns.
		super(32, true, "01000010000000000000000000000001", "11111111111111111111111111111111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// Consumes the full 32 bits at once, since nothing in the word is an operand.
		if (!matchNextOpc(image, BitVector.valueOf("01000010000000000000000000000001", 2, 32))) {
			return null;
		}

		return newResult(new tlbr());
	}
}

/*
 * Recognizes a single exact 32-bit word and turns it into an operandless tlbp operation, returning
 * null for any other image.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.tlbp;

public final class DecoderTlbp extends DecoderItem {
	private static DecoderTlbp instance = null;

	public static DecoderTlbp get() {
		if (null == instance) {
			instance = new DecoderTlbp();
		}

		return instance;
	}

	private DecoderTlbp() {
		// An all-ones mask means every bit must equal the pattern, so no field varies.
		super(32, true, "01000010000000000000000000001000", "11111111111111111111111111111111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// Repeats the whole-word check through the sequential matcher; no operands follow.
		if (!matchNextOpc(image, BitVector.valueOf("01000010000000000000000000001000", 2, 32))) {
			return null;
		}

		return newResult(new tlbp());
	}
}

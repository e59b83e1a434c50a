/*
 * Recognizes a 4-bit condition field whose only accepted value is 0011 and wraps it as a UEQ_COND
 * mode object. Any other value gives null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.UEQ_COND;

public final class DecoderUEQ_COND extends DecoderItem {
	private static DecoderUEQ_COND instance = null;

	public static DecoderUEQ_COND get() {
		if (null == instance) {
			instance = new DecoderUEQ_COND();
		}

		return instance;
	}

	private DecoderUEQ_COND() {
		// Width 4 with an all-ones mask, so all four bits must match the pattern.
		super(4, true, "0011", "1111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// Consumes the whole field; there are no operands.
		if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4))) {
			return null;
		}

		return newResult(new UEQ_COND());
	}
}

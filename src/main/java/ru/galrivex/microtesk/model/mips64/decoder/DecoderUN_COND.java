/*
 * Recognizes a 4-bit condition field that must equal 0001 and wraps it as a UN_COND mode object.
 * Any other value returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.UN_COND;

public final class DecoderUN_COND extends DecoderItem {
	private static DecoderUN_COND instance = null;

	public static DecoderUN_COND get() {
		if (null == instance) {
			instance = new DecoderUN_COND();
		}

		return instance;
	}

	private DecoderUN_COND() {
		// The all-ones mask fixes every bit of the 4-bit field.
		super(4, true, "0001", "1111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// The whole field is consumed in one match, with no operands.
		if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4))) {
			return null;
		}

		return newResult(new UN_COND());
	}
}

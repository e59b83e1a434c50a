/*
 * Recognizes a 4-bit condition field that must equal 0101 and wraps it as a ULT_COND mode object.
 * Any other value returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.ULT_COND;

public final class DecoderULT_COND extends DecoderItem {
	private static DecoderULT_COND instance = null;

	public static DecoderULT_COND get() {
		if (null == instance) {
			instance = new DecoderULT_COND();
		}

		return instance;
	}

	private DecoderULT_COND() {
		// Every bit is fixed, so this accepts one of sixteen possible 4-bit values.
		super(4, true, "0101", "1111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// One chunk match covers the full field.
		if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4))) {
			return null;
		}

		return newResult(new ULT_COND());
	}
}

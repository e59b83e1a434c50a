/*
 * Recognizes a 4-bit condition field that must equal 0111 and wraps it as a ULE_COND mode object.
 * Any other value returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.ULE_COND;

public final class DecoderULE_COND extends DecoderItem {
	private static DecoderULE_COND instance = null;

	public static DecoderULE_COND get() {
		if (null == instance) {
			instance = new DecoderULE_COND();
		}

		return instance;
	}

	private DecoderULE_COND() {
		// The mask covers all four bits, so exactly one value passes.
		super(4, true, "0111", "1111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();



		// Matching the entire field leaves nothing to read.
		if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
			return null;
		}

		return newResult(new ULE_COND());
	}
}

/*
 * Recognizes one fixed 15-bit encoding and, on a match, returns a result holding a new
 * MAMAIR_EL12. decode() first applies the inherited isOpcMatch test, then checks five consecutive
 * fields against constants, and returns null at the first one that differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MAMAIR_EL12;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMAMAIR_EL12 extends DecoderItem {

	private static DecoderMAMAIR_EL12 instance = null;

	public static DecoderMAMAIR_EL12 get() {
		if (null == instance)
			instance = new DecoderMAMAIR_EL12();
		return instance;
	}

	private DecoderMAMAIR_EL12() {
		// The five constants checked in decode, 1, 101, 1010, 0011 and 000, join into exactly this
		// 15-character pattern, so the two must be changed together.
		super(15, true, "110110100011000", "111111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("1010", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}

		return newResult(new MAMAIR_EL12());
	}
}

/*
 * Recognizes one fixed 14-bit encoding and returns a result holding a new MCISW, or null if the
 * image does not match. decode() runs the inherited opcode test and then compares four fields of
 * widths 3, 4, 4 and 3 in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCISW;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCISW extends DecoderItem {

	private static DecoderMCISW instance = null;

	public static DecoderMCISW get() {
		if (null == instance)
			instance = new DecoderMCISW();
		return instance;
	}

	private DecoderMCISW() {
		// The constants 000, 0111, 1110 and 010 in decode concatenate to this pattern.
		super(14, true, "00001111110010", "11111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
			return null;
		}

		return newResult(new MCISW());
	}
}

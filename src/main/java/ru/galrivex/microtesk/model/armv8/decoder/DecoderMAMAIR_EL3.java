/*
 * Recognizes one fixed 15-bit encoding and returns a result holding a new MAMAIR_EL3, or null
 * otherwise. After the inherited opcode test, decode() trims the image and compares five
 * consecutive fields with constants in a fixed order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MAMAIR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMAMAIR_EL3 extends DecoderItem {

	private static DecoderMAMAIR_EL3 instance = null;

	public static DecoderMAMAIR_EL3 get() {
		if (null == instance)
			instance = new DecoderMAMAIR_EL3();
		return instance;
	}

	private DecoderMAMAIR_EL3() {
		// The decode constants 1, 110, 1010, 0011 and 000 read in sequence give this pattern, and
		// each one's declared width equals its string length.
		super(15, true, "111010100011000", "111111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		BitVector image = img.field(0, getMaxImageSize() - 1);
		// The field checks below advance from this reset point.
		resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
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

		return newResult(new MAMAIR_EL3());
	}
}

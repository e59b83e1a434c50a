/*
 * Recognizes one fixed 15-bit encoding and returns a result holding a new MCCSIDR_EL1. decode()
 * rejects through isOpcMatch, cuts the image to the item's maximum size, then matches five fields
 * of widths 1, 3, 4, 4 and 3, returning null on any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCCSIDR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCCSIDR_EL1 extends DecoderItem {

	private static DecoderMCCSIDR_EL1 instance = null;

	public static DecoderMCCSIDR_EL1 get() {
		if (null == instance)
			instance = new DecoderMCCSIDR_EL1();
		return instance;
	}

	private DecoderMCCSIDR_EL1() {
		// Joining the fields 1, 001, 0000, 0000 and 000 gives this pattern.
		super(15, true, "100100000000000", "111111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		// Only bits 0 through getMaxImageSize() - 1 take part in the field checks below.
		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}

		return newResult(new MCCSIDR_EL1());
	}
}

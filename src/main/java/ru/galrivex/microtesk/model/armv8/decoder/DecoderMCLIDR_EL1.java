/*
 * Recognizes one fixed 15-bit encoding and returns a result holding a new MCLIDR_EL1. decode()
 * applies isOpcMatch, trims the image and checks five consecutive fields. It returns null at the
 * first one that differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCLIDR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCLIDR_EL1 extends DecoderItem {

	private static DecoderMCLIDR_EL1 instance = null;

	public static DecoderMCLIDR_EL1 get() {
		if (null == instance)
			instance = new DecoderMCLIDR_EL1();
		return instance;
	}

	private DecoderMCLIDR_EL1() {
		// The decode constants 1, 001, 0000, 0000 and 001 give this pattern. It shares its first
		// fourteen characters with the MCCSIDR_EL1 decoder, so only the final field separates the
		// two.
		super(15, true, "100100000000001", "111111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
			return null;
		}

		return newResult(new MCLIDR_EL1());
	}
}

/*
 * Recognizes one fixed 15-bit encoding and returns a result holding a new MCNTFRQ_EL0, or null
 * otherwise. The singleton from get() applies the inherited opcode test, then matches five fields
 * of widths 1, 3, 4, 4 and 3 in a fixed order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCNTFRQ_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCNTFRQ_EL0 extends DecoderItem {

	private static DecoderMCNTFRQ_EL0 instance = null;

	public static DecoderMCNTFRQ_EL0 get() {
		if (null == instance)
			instance = new DecoderMCNTFRQ_EL0();
		return instance;
	}

	private DecoderMCNTFRQ_EL0() {
		// The constants 1, 011, 1110, 0000 and 000 read in order spell this pattern.
		super(15, true, "101111100000000", "111111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}

		return newResult(new MCNTFRQ_EL0());
	}
}

/*
 * Recognizes one fixed 15-bit encoding and yields a result carrying a new MAMAIR_EL2. The only
 * instance comes from get(). decode() walks five fields of widths 1, 3, 4, 4 and 3 in order and
 * returns null as soon as one does not match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MAMAIR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMAMAIR_EL2 extends DecoderItem {

	private static DecoderMAMAIR_EL2 instance = null;

	/**
	 * The instance is created on the first call and reused afterwards, so the matching position
	 * that decode resets is held by one shared object.
	 */
	public static DecoderMAMAIR_EL2 get() {
		if (null == instance)
			instance = new DecoderMAMAIR_EL2();
		return instance;
	}

	private DecoderMAMAIR_EL2() {
		// The fields 1+100+1010+0011+000 concatenate to this pattern.
		super(15, true, "110010100011000", "111111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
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

		return newResult(new MAMAIR_EL2());
	}
}

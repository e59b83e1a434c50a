/*
 * Recognizes one fixed 14-bit encoding and yields a result holding a new MASIDE1IS. decode()
 * rejects through isOpcMatch, then matches four consecutive fields. It returns null at the first
 * field that differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MASIDE1IS;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMASIDE1IS extends DecoderItem {

	private static DecoderMASIDE1IS instance = null;

	public static DecoderMASIDE1IS get() {
		if (null == instance)
			instance = new DecoderMASIDE1IS();
		return instance;
	}

	private DecoderMASIDE1IS() {
		// This pattern is 000+1000+0011+010, the four constants that decode checks, in the same
		// order.
		super(14, true, "00010000011010", "11111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		BitVector image = img.field(0, getMaxImageSize() - 1);
		// The position is reset because the sequence of matchNextOpc calls runs on the shared
		// instance returned by get().
		resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
			return null;
		}

		return newResult(new MASIDE1IS());
	}
}

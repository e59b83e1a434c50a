/*
 * Recognizes a single fixed 14-bit encoding and returns a result holding a new MASIDE1, or null
 * when the image differs. After the inherited opcode test, four fields of widths 3, 4, 4 and 3 are
 * matched in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MASIDE1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMASIDE1 extends DecoderItem {

	private static DecoderMASIDE1 instance = null;

	public static DecoderMASIDE1 get() {
		if (null == instance)
			instance = new DecoderMASIDE1();
		return instance;
	}

	private DecoderMASIDE1() {
		// The field constants 000, 1000, 0111 and 010 join into this 14-character pattern.
		super(14, true, "00010000111010", "11111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
			return null;
		}

		return newResult(new MASIDE1());
	}
}

/*
 * Recognizes one fixed 15-bit encoding and returns a result holding a new MCNTHP_CTL_EL2, or null
 * when the image differs. After the inherited opcode test, five fields of widths 1, 3, 4, 4 and 3
 * are compared against constants in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCNTHP_CTL_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCNTHP_CTL_EL2 extends DecoderItem {

	private static DecoderMCNTHP_CTL_EL2 instance = null;

	public static DecoderMCNTHP_CTL_EL2 get() {
		if (null == instance)
			instance = new DecoderMCNTHP_CTL_EL2();
		return instance;
	}

	private DecoderMCNTHP_CTL_EL2() {
		// The decode constants 1, 100, 1110, 0010 and 001 concatenate to this pattern. The CVAL
		// and TVAL decoders share its first twelve characters and differ only in the last field.
		super(15, true, "110011100010001", "111111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0010", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
			return null;
		}

		return newResult(new MCNTHP_CTL_EL2());
	}
}

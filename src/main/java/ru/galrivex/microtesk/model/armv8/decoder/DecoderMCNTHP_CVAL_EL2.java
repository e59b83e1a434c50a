/*
 * Recognizes one fixed 15-bit encoding and yields a result carrying a new MCNTHP_CVAL_EL2.
 * decode() applies isOpcMatch, trims the image and checks five consecutive fields, returning null
 * at the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCNTHP_CVAL_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCNTHP_CVAL_EL2 extends DecoderItem {

	private static DecoderMCNTHP_CVAL_EL2 instance = null;

	public static DecoderMCNTHP_CVAL_EL2 get() {
		if (null == instance)
			instance = new DecoderMCNTHP_CVAL_EL2();
		return instance;
	}

	private DecoderMCNTHP_CVAL_EL2() {
		// Joining 1, 100, 1110, 0010 and 010 gives this pattern. Only the final three bits, 010,
		// set it apart from the CTL (001) and TVAL (000) decoders.
		super(15, true, "110011100010010", "111111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
			return null;
		}

		return newResult(new MCNTHP_CVAL_EL2());
	}
}

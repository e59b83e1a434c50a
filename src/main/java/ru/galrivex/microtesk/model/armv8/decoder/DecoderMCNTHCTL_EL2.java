/*
 * Recognizes one fixed 15-bit encoding and yields a result carrying a new MCNTHCTL_EL2. decode()
 * rejects through isOpcMatch, then walks five consecutive fields, returning null as soon as one
 * fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCNTHCTL_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCNTHCTL_EL2 extends DecoderItem {

	private static DecoderMCNTHCTL_EL2 instance = null;

	public static DecoderMCNTHCTL_EL2 get() {
		if (null == instance)
			instance = new DecoderMCNTHCTL_EL2();
		return instance;
	}

	private DecoderMCNTHCTL_EL2() {
		// This pattern is 1+100+1110+0001+000, the fields that decode checks, in the same order.
		super(15, true, "110011100001000", "111111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		BitVector image = img.field(0, getMaxImageSize() - 1);
		// Resetting first makes each decode start from the first field, whatever an earlier call
		// left behind.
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
		if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}

		return newResult(new MCNTHCTL_EL2());
	}
}

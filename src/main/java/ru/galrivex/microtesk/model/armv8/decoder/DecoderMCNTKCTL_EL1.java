package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCNTKCTL_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * Recognizes one fixed 15-bit encoding and yields a result carrying a new MCNTKCTL_EL1. decode()
 * rejects through isOpcMatch, then matches five consecutive fields. It returns null as soon as one
 * differs.
 */
public final class DecoderMCNTKCTL_EL1 extends DecoderItem {

	private static DecoderMCNTKCTL_EL1 instance = null;

	public static DecoderMCNTKCTL_EL1 get() {
		if (null == instance)
			instance = new DecoderMCNTKCTL_EL1();
		return instance;
	}

	private DecoderMCNTKCTL_EL1() {
		// The decode constants 1, 000, 1110, 0001 and 000 join into this pattern. It differs from
		// the MCNTHCTL_EL2 pattern only in the second field, 000 against 100.
		super(15, true, "100011100001000", "111111111111111");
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
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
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

		return newResult(new MCNTKCTL_EL1());
	}
}

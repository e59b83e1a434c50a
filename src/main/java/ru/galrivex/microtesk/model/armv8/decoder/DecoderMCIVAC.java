/*
 * Recognizes one fixed 14-bit encoding and yields a result carrying a new MCIVAC. After isOpcMatch
 * accepts the image, four fields are matched in sequence. A mismatch in any of them makes decode()
 * return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCIVAC;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCIVAC extends DecoderItem {

	private static DecoderMCIVAC instance = null;

	public static DecoderMCIVAC get() {
		if (null == instance)
			instance = new DecoderMCIVAC();
		return instance;
	}

	private DecoderMCIVAC() {
		// The field constants 011, 0111, 1110 and 001 join into this 14-character pattern, so both
		// must stay in step.
		super(14, true, "01101111110001", "11111111111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img)) {
			return null;
		}
		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4))) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
			return null;
		}

		return newResult(new MCIVAC());
	}
}

/*
 * Decodes a 9-bit pop of a segment register, laid out as fixed 000, then the segment register
 * field read by DecoderRSEG16, then fixed 111. No opcode and mask strings are given, so the bit
 * pattern is checked only by the matchNextOpc calls in decode.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderPop_rseg extends DecoderItem {
	private static DecoderPop_rseg instance = null;

	public static DecoderPop_rseg get() {
		if (null == instance) {
			instance = new DecoderPop_rseg();
		}
		return instance;
	}

	private DecoderPop_rseg() {
		super(9, false, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.RSEG16 dst = null;

		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}

		dst = (ru.galrivex.microtesk.model.x86.mode.RSEG16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderRSEG16.get());
		if (null == dst) {
			return null;
		}

		// The trailing 111 is what separates this form from the push form, which ends in 110
		// around the same register field.
		if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.pop_rseg (dst));
	}

}

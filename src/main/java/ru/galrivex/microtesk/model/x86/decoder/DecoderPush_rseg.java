/*
 * Decodes a 9-bit push of a segment register, laid out as fixed 000, then the field read by
 * DecoderRSEG16, then fixed 110. The image bits are checked only through the matchNextOpc calls
 * because no opcode or mask strings are passed.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderPush_rseg extends DecoderItem {
	private static DecoderPush_rseg instance = null;

	public static DecoderPush_rseg get() {
		if (null == instance) {
			instance = new DecoderPush_rseg();
		}
		return instance;
	}

	private DecoderPush_rseg() {
		super(9, false, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.RSEG16 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
			return null;
		}

		src = (ru.galrivex.microtesk.model.x86.mode.RSEG16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderRSEG16.get());
		if (null == src) {
			return null;
		}

		// The suffix 110 distinguishes push from the pop form, which ends in 111.
		if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.push_rseg (src));
	}

}

/*
 * Recognises a 16-bit not image whose top 13 bits are 1111011111010 and builds a not_r16
 * operation, letting DecoderR16 read the low 3 bits as the register. The pattern differs from the
 * neg_r16 form only in the last fixed bit, 0 here instead of 1.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderNot_r16 extends DecoderItem {
	private static DecoderNot_r16 instance = null;

	public static DecoderNot_r16 get() {
		if (null == instance) {
			instance = new DecoderNot_r16();
		}
		return instance;
	}

	private DecoderNot_r16() {
		// The image is 16 bits wide. The mask fixes the top 13 bits to 1111011111010 and frees
		// only the low 3 bits for the register (13 + 3 = 16).
		super(16, true, "1111011111010000", "1111111111111000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		// Restarts the read position so the shared singleton always begins at the image's first
		// bit.
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R16 op1 = null;

		if (!matchNextOpc(image, BitVector.valueOf("1111011111010", 2, 13))) {
			return null;
		}

		// The prefix consumed 13 bits, so only the low 3 remain; for 1111011111010111 the register
		// field is 111.
		op1 = (ru.galrivex.microtesk.model.x86.mode.R16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR16.get());
		if (null == op1) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.not_r16 (op1));
	}

}

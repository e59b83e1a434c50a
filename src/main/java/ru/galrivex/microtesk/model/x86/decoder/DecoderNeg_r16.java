/*
 * Recognises a 16-bit neg image whose top 13 bits are 1111011111011 and builds a neg_r16 operation
 * from it, passing the low 3 bits to DecoderR16 for the register operand. It differs from the
 * 8-bit register form only in the eighth bit from the top, and every mismatch yields null instead
 * of an exception.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderNeg_r16 extends DecoderItem {
	private static DecoderNeg_r16 instance = null;

	public static DecoderNeg_r16 get() {
		if (null == instance) {
			instance = new DecoderNeg_r16();
		}
		return instance;
	}

	private DecoderNeg_r16() {
		// The image is 16 bits wide. The mask fixes the top 13 bits to 1111011111011 and leaves
		// the low 3 bits free for the register field (13 + 3 = 16).
		super(16, true, "1111011111011000", "1111111111111000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		// The instance is a shared singleton, so the read position is restarted here before the
		// fixed prefix and then the register field are consumed in order.
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R16 op1 = null;

		if (!matchNextOpc(image, BitVector.valueOf("1111011111011", 2, 13))) {
			return null;
		}

		// For the image 1111011111011010 the prefix match succeeds and the remaining bits 010
		// become the operand read by DecoderR16.
		op1 = (ru.galrivex.microtesk.model.x86.mode.R16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR16.get());
		if (null == op1) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.neg_r16 (op1));
	}

}

/*
 * Decodes an 8-bit pop of a 16-bit register. The top 5 bits must be 01011, and the low 3 bits give
 * the destination register through DecoderR16 (5 + 3 = 8).
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderPop_r16 extends DecoderItem {
	private static DecoderPop_r16 instance = null;

	public static DecoderPop_r16 get() {
		if (null == instance) {
			instance = new DecoderPop_r16();
		}
		return instance;
	}

	private DecoderPop_r16() {
		super(8, true, "01011000", "11111000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R16 dst = null;

		if (!matchNextOpc(image, BitVector.valueOf("01011", 2, 5))) {
			return null;
		}

		// For 01011011 the prefix 01011 matches, and 011 becomes the destination register field.
		dst = (ru.galrivex.microtesk.model.x86.mode.R16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR16.get());
		if (null == dst) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.pop_r16 (dst));
	}

}

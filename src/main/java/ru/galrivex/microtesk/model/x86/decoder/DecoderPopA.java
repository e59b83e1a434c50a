/*
 * Decodes the single 8-bit image 01100001 into a popA operation that has no operands. Because the
 * mask is all ones, no other byte can pass the opcode test.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderPopA extends DecoderItem {
	private static DecoderPopA instance = null;

	public static DecoderPopA get() {
		if (null == instance) {
			instance = new DecoderPopA();
		}
		return instance;
	}

	private DecoderPopA() {
		super(8, true, "01100001", "11111111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		// The whole byte is matched as the opcode, and no bits remain for operands.
		if (!matchNextOpc(image, BitVector.valueOf("01100001", 2, 8))) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.popA ());
	}

}

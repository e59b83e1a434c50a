/*
 * Decodes a 16-bit sub between two 8-bit registers. It checks the 10-bit prefix 0010101011, then
 * reads two 3-bit fields with DecoderR8 (10 + 3 + 3 = 16). Only the first prefix bits differ from
 * the or and sbb forms of this layout.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub_r8r8 extends DecoderItem {
	private static DecoderSub_r8r8 instance = null;

	public static DecoderSub_r8r8 get() {
		if (null == instance) {
			instance = new DecoderSub_r8r8();
		}
		return instance;
	}

	private DecoderSub_r8r8() {
		super(16, true, "0010101011000000", "1111111111000000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R8 op1 = null;
		ru.galrivex.microtesk.model.x86.mode.R8 op2 = null;

		if (!matchNextOpc(image, BitVector.valueOf("0010101011", 2, 10))) {
			return null;
		}

		// The first field after the prefix becomes op1; swapping these two reads would swap the
		// operands.
		op1 = (ru.galrivex.microtesk.model.x86.mode.R8) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR8.get());
		if (null == op1) {
			return null;
		}

		// For 0010101011010011 the fields 010 and 011 become op1 and op2.
		op2 = (ru.galrivex.microtesk.model.x86.mode.R8) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR8.get());
		if (null == op2) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.sub_r8r8 (op1, op2));
	}

}

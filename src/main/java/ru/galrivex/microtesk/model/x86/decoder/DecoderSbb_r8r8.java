/*
 * Decodes a 16-bit sbb between two 8-bit registers. It matches the 10-bit prefix 0001101011, then
 * reads two 3-bit register fields through DecoderR8 (10 + 3 + 3 = 16). A failure at any step
 * returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSbb_r8r8 extends DecoderItem {
	private static DecoderSbb_r8r8 instance = null;

	public static DecoderSbb_r8r8 get() {
		if (null == instance) {
			instance = new DecoderSbb_r8r8();
		}
		return instance;
	}

	private DecoderSbb_r8r8() {
		super(16, true, "0001101011000000", "1111111111000000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R8 op1 = null;
		ru.galrivex.microtesk.model.x86.mode.R8 op2 = null;

		if (!matchNextOpc(image, BitVector.valueOf("0001101011", 2, 10))) {
			return null;
		}

		// The fields are read in image order, so the first field after the prefix becomes op1.
		op1 = (ru.galrivex.microtesk.model.x86.mode.R8) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR8.get());
		if (null == op1) {
			return null;
		}

		// For 0001101011111000 the fields 111 and 000 become op1 and op2.
		op2 = (ru.galrivex.microtesk.model.x86.mode.R8) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR8.get());
		if (null == op2) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.sbb_r8r8 (op1, op2));
	}

}

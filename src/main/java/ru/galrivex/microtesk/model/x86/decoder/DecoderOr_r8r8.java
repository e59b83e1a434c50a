/*
 * Decodes a 16-bit or instruction between two 8-bit registers. It matches the fixed 10-bit prefix
 * 0000101011, then reads two 3-bit register fields with DecoderR8 (10 + 3 + 3 = 16). Both operands
 * must decode, or the result is null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderOr_r8r8 extends DecoderItem {
	private static DecoderOr_r8r8 instance = null;

	public static DecoderOr_r8r8 get() {
		if (null == instance) {
			instance = new DecoderOr_r8r8();
		}
		return instance;
	}

	private DecoderOr_r8r8() {
		super(16, true, "0000101011000000", "1111111111000000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R8 op1 = null;
		ru.galrivex.microtesk.model.x86.mode.R8 op2 = null;

		if (!matchNextOpc(image, BitVector.valueOf("0000101011", 2, 10))) {
			return null;
		}

		// The first register field follows the prefix directly, so the order of the two reads
		// decides which field becomes op1.
		op1 = (ru.galrivex.microtesk.model.x86.mode.R8) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR8.get());
		if (null == op1) {
			return null;
		}

		// For 0000101011001010 the fields 001 and 010 become op1 and op2.
		op2 = (ru.galrivex.microtesk.model.x86.mode.R8) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR8.get());
		if (null == op2) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.or_r8r8 (op1, op2));
	}

}

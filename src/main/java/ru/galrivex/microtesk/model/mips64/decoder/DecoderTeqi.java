/*
 * Recognizes one 32-bit instruction encoding and turns it into a teqi operation holding a register
 * and a 16-bit immediate. A quick opcode-and-mask test screens the image first. Then decode walks
 * the fields from the top bit down, matching fixed chunks and reading operands in turn, and any
 * mismatch returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.teqi;

public final class DecoderTeqi extends DecoderItem {
	private static DecoderTeqi instance = null;

	public static DecoderTeqi get() {
		if (null == instance) {
			instance = new DecoderTeqi();
		}

		return instance;
	}

	private DecoderTeqi() {
		// The mask fixes bits 31–26 and 20–16, leaving bits 25–21 (the register) and 15–0 (the
		// immediate) free.
		super(32, true, "00000100000011000000000000000000", "11111100000111110000000000000000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		// Rewinds the read position, because get() hands out one shared instance across calls.
		resetPosition();

		TempVars vars = TempVars.newFactory().create();

		R rs = null;
		Immediate immediate = null;


		if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) {
			return null;
		}
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("01100", 2, 5))) {
			return null;
		}
		immediate = readNextImmediate(image, Type.CARD(16));

		return newResult(new teqi(rs, immediate));
	}
}

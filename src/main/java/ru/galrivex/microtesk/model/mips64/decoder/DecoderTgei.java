/*
 * Recognizes one 32-bit encoding and builds a tgei operation from a register and a 16-bit
 * immediate. An opcode-and-mask screen runs first. Then decode steps through the image from the
 * top bit: a 6-bit chunk, the register, a 5-bit chunk that tells this encoding apart, and the
 * immediate.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.tgei;

public final class DecoderTgei extends DecoderItem {
	private static DecoderTgei instance = null;

	public static DecoderTgei get() {
		if (null == instance) {
			instance = new DecoderTgei();
		}

		return instance;
	}

	private DecoderTgei() {
		// Only bits 31–26 and 20–16 are fixed here; the register and immediate positions may hold
		// anything.
		super(32, true, "00000100000010000000000000000000", "11111100000111110000000000000000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();

		R rs = null;
		Immediate immediate = null;


		if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) {
			return null;
		}
		// A null register ends the decode, so no partial tgei is ever built.
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("01000", 2, 5))) {
			return null;
		}
		immediate = readNextImmediate(image, Type.CARD(16));

		return newResult(new tgei(rs, immediate));
	}
}

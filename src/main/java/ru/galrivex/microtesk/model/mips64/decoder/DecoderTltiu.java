/*
 * Recognizes one 32-bit encoding and builds a tltiu operation from a register and a 16-bit
 * immediate. The opcode-and-mask screen runs first. Then decode matches 6 fixed bits, reads the
 * register, matches the 5-bit chunk 01011, and reads the remaining 16 bits as a CARD(16)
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
import ru.galrivex.microtesk.model.mips64.op.tltiu;

public final class DecoderTltiu extends DecoderItem {
	private static DecoderTltiu instance = null;

	public static DecoderTltiu get() {
		if (null == instance) {
			instance = new DecoderTltiu();
		}

		return instance;
	}

	private DecoderTltiu() {
		// Bits 20–16 are 01011, one bit away from the tlti pattern 01010, so the mask must include
		// bit 16.
		super(32, true, "00000100000010110000000000000000", "11111100000111110000000000000000");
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
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}

		// The read position now sits just below the register field.
		if (!matchNextOpc(image, BitVector.valueOf("01011", 2, 5))) {
			return null;
		}
		immediate = readNextImmediate(image, Type.CARD(16));

		return newResult(new tltiu(rs, immediate));
	}
}

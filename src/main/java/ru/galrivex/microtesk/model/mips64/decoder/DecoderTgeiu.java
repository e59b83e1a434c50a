/*
 * Recognizes one 32-bit encoding and builds a tgeiu operation from a register and a 16-bit
 * immediate. After the opcode-and-mask screen, decode reads the image from the top bit: it matches
 * 6 fixed bits, reads the register, matches the 5-bit chunk 01001, then reads 16 bits as an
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
import ru.galrivex.microtesk.model.mips64.op.tgeiu;

public final class DecoderTgeiu extends DecoderItem {
	private static DecoderTgeiu instance = null;

	public static DecoderTgeiu get() {
		if (null == instance) {
			instance = new DecoderTgeiu();
		}

		return instance;
	}

	private DecoderTgeiu() {
		// Bits 20–16 are 01001 here, the only fixed bits that differ from the sibling tgei pattern
		// 01000.
		super(32, true, "00000100000010010000000000000000", "11111100000111110000000000000000");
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

		if (!matchNextOpc(image, BitVector.valueOf("01001", 2, 5))) {
			return null;
		}
		// The immediate is typed as CARD(16), the last 16 bits of the word.
		immediate = readNextImmediate(image, Type.CARD(16));

		return newResult(new tgeiu(rs, immediate));
	}
}

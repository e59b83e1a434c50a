/*
 * Recognizes one 32-bit encoding and builds a tnei operation from a register and a 16-bit
 * immediate. An opcode-and-mask screen comes first. Then decode walks the fields from the top bit,
 * matching the fixed 6-bit and 5-bit chunks around the register and reading the immediate last,
 * and it returns null at the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.tnei;

public final class DecoderTnei extends DecoderItem {
	private static DecoderTnei instance = null;

	public static DecoderTnei get() {
		if (null == instance) {
			instance = new DecoderTnei();
		}

		return instance;
	}

	private DecoderTnei() {
		// The mask leaves bits 25–21 and 15–0 open; the fixed chunk 01110 sits in bits 20–16.
		super(32, true, "00000100000011100000000000000000", "11111100000111110000000000000000");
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

		if (!matchNextOpc(image, BitVector.valueOf("01110", 2, 5))) {
			return null;
		}
		// The immediate takes the final 16 bits, so the word is fully consumed.
		immediate = readNextImmediate(image, Type.CARD(16));

		return newResult(new tnei(rs, immediate));
	}
}

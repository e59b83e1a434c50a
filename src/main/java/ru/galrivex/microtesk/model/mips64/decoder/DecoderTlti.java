/*
 * Recognizes one 32-bit encoding and builds a tlti operation from a register and a 16-bit
 * immediate. The opcode-and-mask screen rejects most images cheaply. Then decode walks the fields
 * in order from bit 31: 6 fixed bits, the register, the 5-bit chunk 01010, and the immediate.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.tlti;

public final class DecoderTlti extends DecoderItem {
	private static DecoderTlti instance = null;

	public static DecoderTlti get() {
		if (null == instance) {
			instance = new DecoderTlti();
		}

		return instance;
	}

	private DecoderTlti() {
		// The fixed bits are 31–26 and 20–16, and 01010 in bits 20–16 selects this encoding.
		super(32, true, "00000100000010100000000000000000", "11111100000111110000000000000000");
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
		// The register decoder returns null on a field it cannot decode, and that failure passes
		// straight up.
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("01010", 2, 5))) {
			return null;
		}
		immediate = readNextImmediate(image, Type.CARD(16));

		return newResult(new tlti(rs, immediate));
	}
}

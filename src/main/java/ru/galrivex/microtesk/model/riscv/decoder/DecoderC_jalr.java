/*
 * Matches one 16-bit form and builds a c_jalr operation from a single X register. The top four
 * bits and the low seven bits are fixed, and the register fills the five bits in between. A
 * mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_jalr;

// jalr

public final class DecoderC_jalr extends DecoderItem {
	private static DecoderC_jalr instance = null;

	public static DecoderC_jalr get() {
		if (null == instance)
			instance = new DecoderC_jalr();
		return instance;
	}

	private DecoderC_jalr() {
		// The mask selects bits 15..12 and 6..0, so the register field in bits 11..7 is not
		// constrained by this check.
		super(16, true, "1001000000000010", "1111000001111111");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		X rs1 = null;

		if (!matchNextOpc(bits, BitVector.valueOf("1001", 2, 4))) {
			return null;
		}


		// Takes 16 - 4 - 7 = 5 bits as the register.
		rs1 = (X)readNextPrimitive(bits, DecoderX.get());
		if (null == rs1) {
			return null;
		}
			
		// The low seven bits must read 0000010, which repeats what the pattern already fixed for
		// those positions.
		if (!matchNextOpc(bits, BitVector.valueOf("0000010", 2, 7))) {
			return null;
		}

		return newResult(new c_jalr(rs1));
	}
}

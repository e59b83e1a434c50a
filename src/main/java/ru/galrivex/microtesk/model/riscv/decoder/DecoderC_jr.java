/*
 * Matches one 16-bit form and builds a c_jr operation from a single X register held in bits 11..7.
 * It has the same layout as the c_jalr decoder except that the leading four bits are 1000. Any
 * mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_jr;

public final class DecoderC_jr extends DecoderItem {
	private static DecoderC_jr instance = null;

	public static DecoderC_jr get() {
		if (null == instance)
			instance = new DecoderC_jr();
		return instance;
	}

	private DecoderC_jr() {
		// The mask fixes bits 15..12 and 6..0 and leaves the 5-bit register field free.
		super(16, true, "1000000000000010", "1111000001111111");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		X rs1 = null;

		if (!matchNextOpc(bits, BitVector.valueOf("1000", 2, 4))) {
			return null;
		}


		// The register is read from the five bits left between the two fixed opcode runs.
		rs1 = (X)readNextPrimitive(bits, DecoderX.get());
		if (null == rs1) {
			return null;
		}
			
		if (!matchNextOpc(bits, BitVector.valueOf("0000010", 2, 7))) {
			return null;
		}

		return newResult(new c_jr(rs1));
	}
}

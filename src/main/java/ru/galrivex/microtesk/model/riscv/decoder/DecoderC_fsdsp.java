/*
 * Matches one 16-bit form and builds a c_fsdsp operation from an F register and an unsigned 9-bit
 * offset. Two 3-bit slices fill offset bits 5..3 and 8..6, then the register is read and the
 * trailing opcode bits are checked. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_fsdsp;

// fsdsp

public final class DecoderC_fsdsp extends DecoderItem {
	private static DecoderC_fsdsp instance = null;

	public static DecoderC_fsdsp get() {
		if (null == instance)
			instance = new DecoderC_fsdsp();
		return instance;
	}

	private DecoderC_fsdsp() {
		// Fixes 101 in the top three bits and 10 in the low two, leaving the eleven bits in
		// between to the fields.
		super(16, true, "1010000000000010", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		F rs2 = null;
		Immediate offset = null;

		if (!matchNextOpc(bits, BitVector.valueOf("101", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(9));
				
		// Bits 2..0 of offset are never written. Example: 011 and then 001 give 001011xxx, which
		// is 88 with those bits clear.
		offset.access().bitField(5, 3).store(readNextImmediate(bits, Type.CARD(3)).access());
		
		// This slice comes second in the word but lands in the highest offset bits.
		offset.access().bitField(8,6).store(readNextImmediate(bits, Type.CARD(3)).access());

		// rs2 takes the five bits left after 3 + 3 + 3 + 2 are used.
		rs2 = (F) readNextPrimitive(bits, DecoderF.get());
		if (null == rs2) {
			return null;
		}
		
		
		if (!matchNextOpc(bits, BitVector.valueOf("10", 2, 2))) {
			return null;
		}

		return newResult(new c_fsdsp(rs2, offset));
	}
}

/*
 * Matches one 16-bit form and builds a c_fswsp operation from an F register and an unsigned 6-bit
 * offset. A 4-bit slice and a 2-bit slice fill offset completely, then the register and the
 * trailing opcode bits are read. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_fswsp;

// fswsp

public final class DecoderC_fswsp extends DecoderItem {
	private static DecoderC_fswsp instance = null;

	public static DecoderC_fswsp get() {
		if (null == instance)
			instance = new DecoderC_fswsp();
		return instance;
	}

	private DecoderC_fswsp() {
		// The fixed bits are 111 at the top and 10 at the bottom, and all other bits are free.
		super(16, true, "1110000000000010", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		F rs2 = null;
		Immediate offset = null;

		if (!matchNextOpc(bits, BitVector.valueOf("111", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(6));
		
		// The 4-bit slice fills offset bits 3..0 and the 2-bit slice fills bits 5..4. Example:
		// 1001 and then 10 give 101001, which is 41.
		offset.access().bitField(3, 0).store(readNextImmediate(bits, Type.CARD(4)).access());
		offset.access().bitField(5,4).store(readNextImmediate(bits, Type.CARD(2)).access());

		// The register field is the five bits between the offset slices and the final opcode.
		rs2 = (F) readNextPrimitive(bits, DecoderF.get());
		if (null == rs2) {
			return null;
		}
		
		

		if (!matchNextOpc(bits, BitVector.valueOf("10", 2, 2))) {
			return null;
		}

		return newResult(new c_fswsp(rs2, offset));
	}
}

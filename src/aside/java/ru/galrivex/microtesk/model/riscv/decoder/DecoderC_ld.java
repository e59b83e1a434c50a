/*
 * Recognises one 16-bit compressed form and, on a match, builds a c_ld operation from two CX
 * registers and an unsigned 8-bit offset. decode first checks the fixed bits as a whole, then
 * rewinds and consumes the fields from bit 15 downward. It assembles the offset from two separate
 * slices, and any failed opcode match or register read returns null, so no partial result is ever
 * produced.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_ld;

// ld

public final class DecoderC_ld extends DecoderItem {
	private static DecoderC_ld instance = null;

	public static DecoderC_ld get() {
		if (null == instance)
			instance = new DecoderC_ld();
		return instance;
	}

	private DecoderC_ld() {
		// The pattern requires 011 in bits 15..13 and 00 in bits 1..0, and the mask selects
		// exactly those five positions, so every other bit may vary.
		super(16, true, "0110000000000000", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = (TempVars) TempVars.newFactory().create();
		CX rd = null;
		CX rs1 = null;
		Immediate offset = null;

		if (!matchNextOpc(bits, BitVector.valueOf("011", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(8));
		
		// This decoder writes only bits 7..3 of offset, so bits 2..0 keep whatever the fresh
		// Immediate holds.
		offset.access().bitField(5, 3).store(readNextImmediate(bits, Type.CARD(3)).access());

		rs1 = (CX) readNextPrimitive(bits, DecoderCX.get());
		if (null == rs1) {
			return null;
		}
		
		// Example: slices 101 and then 10 give 10101xxx, which is 168 when the untouched low bits
		// are clear.
		offset.access().bitField(7, 6).store(readNextImmediate(bits, Type.CARD(2)).access());

		// rd is read after the second slice because the fields are consumed in bit order; the two
		// register fields share the six bits not taken by opcode and offset.
		rd = (CX) readNextPrimitive(bits, DecoderCX.get());
		if (null == rd) {
			return null;
		}
		
		

		if (!matchNextOpc(bits, BitVector.valueOf("00", 2, 2))) {
			return null;
		}


		return newResult(new c_ld(rd, rs1, offset));
	}
}

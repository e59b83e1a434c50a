/*
 * Matches one 16-bit form and builds a c_ldsp operation from an X register and an unsigned 9-bit
 * offset. Fields are consumed from bit 15 down, with the register read between the first and
 * second offset slices. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_ldsp;

// ldsp

public final class DecoderC_ldsp extends DecoderItem {
	private static DecoderC_ldsp instance = null;

	public static DecoderC_ldsp get() {
		if (null == instance)
			instance = new DecoderC_ldsp();
		return instance;
	}

	private DecoderC_ldsp() {
		// The fixed bits are 011 at the top and 10 at the bottom, and the mask covers only those
		// five positions.
		super(16, true, "0110000000000010", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		X rd = null;
		Immediate offset = null;

		if (!matchNextOpc(bits, BitVector.valueOf("011", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(9));

		// Offset bits 2..0 are never written here, and the 1-, 2- and 3-bit slices fill bits 8..3.
		offset.access().bitField(5,5).store(readNextImmediate(bits, Type.CARD(1)).access());

		// The register takes five bits: 16 minus 3 + 1 + 2 + 3 + 2.
		rd = (X) readNextPrimitive(bits, DecoderX.get());
		if (null == rd) {
			return null;
		}
		
		offset.access().bitField(4,3).store(readNextImmediate(bits, Type.CARD(2)).access());
		// Example: 0, then 10, then 011 give 01101xxx in bits 8..3, which is 208 with the low bits
		// clear.
		offset.access().bitField(8,6).store(readNextImmediate(bits, Type.CARD(3)).access());
		
		

		if (!matchNextOpc(bits, BitVector.valueOf("10", 2, 2))) {
			return null;
		}

		return newResult(new c_ldsp(rd, offset));
	}
}

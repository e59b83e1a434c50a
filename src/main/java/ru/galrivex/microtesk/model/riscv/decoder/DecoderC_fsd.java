/*
 * Matches one 16-bit form and builds a c_fsd operation from a CF source register, a CX base
 * register and an unsigned 8-bit offset. The field walk runs from bit 15 down and interleaves
 * offset slices with register reads. Any mismatch or null register returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CF;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_fsd;

// fsd

public final class DecoderC_fsd extends DecoderItem {
	private static DecoderC_fsd instance = null;

	public static DecoderC_fsd get() {
		if (null == instance)
			instance = new DecoderC_fsd();
		return instance;
	}

	private DecoderC_fsd() {
		// The fixed bits are 101 in bits 15..13 and 00 in bits 1..0, and the mask selects only
		// those.
		super(16, true, "1010000000000000", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		CF rs2 = null;
		CX rs1 = null;
		Immediate offset = null;

		if (!matchNextOpc(bits, BitVector.valueOf("101", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(8));
		
		// Only bits 7..3 of offset are written here, so bits 2..0 stay as the new Immediate left
		// them.
		offset.access().bitField(5, 3).store(readNextImmediate(bits, Type.CARD(3)).access());

		rs1 = (CX)readNextPrimitive(bits, DecoderCX.get());
		if (null == rs1) {
			return null;
		}
		
		// Example: 011 and then 01 give 01011xxx, which is 88 with the low bits clear.
		offset.access().bitField(7, 6).store(readNextImmediate(bits, Type.CARD(2)).access());

		rs2 = (CF) readNextPrimitive(bits, DecoderCF.get());
		if (null == rs2) {
			return null;
		}
		
		

		if (!matchNextOpc(bits, BitVector.valueOf("00", 2, 2))) {
			return null;
		}


		// The argument order is rs2, rs1, offset, which differs from the order in which the fields
		// were read.
		return newResult(new c_fsd(rs2, rs1, offset));
	}
}

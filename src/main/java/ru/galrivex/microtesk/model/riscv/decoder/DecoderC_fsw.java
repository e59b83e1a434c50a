/*
 * Matches one 16-bit form and builds a c_fsw operation from a CF source register, a CX base
 * register and an unsigned 5-bit offset. Fields are consumed from bit 15 down, and the three
 * offset slices land at scattered positions. Every offset bit is written, and any mismatch returns
 * null.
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
import ru.galrivex.microtesk.model.riscv.op.c_fsw;

// fsw

public final class DecoderC_fsw extends DecoderItem {
	private static DecoderC_fsw instance = null;

	public static DecoderC_fsw get() {
		if (null == instance)
			instance = new DecoderC_fsw();
		return instance;
	}

	private DecoderC_fsw() {
		// The pattern requires 111 in bits 15..13 and 00 in bits 1..0, and the mask covers only
		// those bits.
		super(16, true, "1110000000000000", "1110000000000011");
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

		if (!matchNextOpc(bits, BitVector.valueOf("111", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(5));
				
		// The first slice fills the middle of offset, bits 3..1.
		offset.access().bitField(3, 1).store(readNextImmediate(bits, Type.CARD(3)).access());

		rs1 = (CX) readNextPrimitive(bits, DecoderCX.get());
		if (null == rs1) {
			return null;
		}
		
		// The next two single-bit slices go to opposite ends of offset, bit 0 and then bit 4.
		// Example: 101, then 1, then 0 give 01011, which is 11.
		offset.access().bitField(0, 0).store(readNextImmediate(bits, Type.CARD(1)).access());
		
		offset.access().bitField(4,4).store(readNextImmediate(bits, Type.CARD(1)).access());
		

		// rs1 and rs2 share the six bits left after the opcode and offset slices, and each is
		// decoded by its own mode decoder.
		rs2 = (CF) readNextPrimitive(bits, DecoderCF.get());
		if (null == rs2) {
			return null;
		}

		if (!matchNextOpc(bits, BitVector.valueOf("00", 2, 2))) {
			return null;
		}

		// The operation takes the source register first and the base register second, the reverse
		// of the read order.
		return newResult(new c_fsw(rs2, rs1, offset));
	}
}

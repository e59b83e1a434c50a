/*
 * Matches one 16-bit form and builds a c_flwsp operation from an F register and an unsigned 6-bit
 * offset whose bits are scattered across the word. Fields are consumed from bit 15 down, so the
 * store calls must stay in field order even though the bit positions they fill jump around. A
 * mismatch at any step returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_flwsp;

// flwsp

public final class DecoderC_flwsp extends DecoderItem {
	private static DecoderC_flwsp instance = null;

	public static DecoderC_flwsp get() {
		if (null == instance)
			instance = new DecoderC_flwsp();
		return instance;
	}

	private DecoderC_flwsp() {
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
		F rd = null;
		Immediate offset = null;

		if (!matchNextOpc(bits, BitVector.valueOf("011", 2, 3))) {
			return null;
		}

		offset = new Immediate(Type.CARD(6));
		
		offset.access().bitField(3, 3).store(readNextImmediate(bits, Type.CARD(1)).access());

		// The register field is the five bits that remain after the opcode and offset slices are
		// taken.
		rd = (F) readNextPrimitive(bits, DecoderF.get());
		if (null == rd) {
			return null;
		}
		
		offset.access().bitField(2, 0).store(readNextImmediate(bits, Type.CARD(3)).access());
		
		// The slices of 1, 3 and 2 bits fill all of offset's bits 5..0. Example: 1, then 010, then
		// 11 gives 111010, which is 58.
		offset.access().bitField(5,4).store(readNextImmediate(bits, Type.CARD(2)).access());

		if (!matchNextOpc(bits, BitVector.valueOf("10", 2, 2))) {
			return null;
		}

		return newResult(new c_flwsp(rd, offset));
	}
}

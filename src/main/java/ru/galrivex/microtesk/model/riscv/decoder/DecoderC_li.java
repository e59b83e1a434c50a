/*
 * Matches one 16-bit form and builds a c_li operation from an X register and a 6-bit signed
 * immediate split into two slices. Unlike the offset decoders, the immediate uses Type.INT rather
 * than Type.CARD. A mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_li;

// li

public final class DecoderC_li extends DecoderItem {
	private static DecoderC_li instance = null;

	public static DecoderC_li get() {
		if (null == instance)
			instance = new DecoderC_li();
		return instance;
	}

	private DecoderC_li() {
		// Fixes 010 in bits 15..13 and 01 in bits 1..0, and leaves the register and immediate bits
		// free.
		super(16, true, "0100000000000001", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		X rd = null;
		Immediate imm = null;

		if (!matchNextOpc(bits, BitVector.valueOf("010", 2, 3))) {
			return null;
		}
		
		// Both slices are written into one six-bit INT field. Example: 1 and then 11110 give
		// 111110, which as a six-bit signed value is -2.
		imm = new Immediate(Type.INT(6));

		imm.access().bitField(5,5).store(readNextImmediate(bits, Type.INT(1)).access());

		// The register field is the five bits between the sign slice and the low five immediate
		// bits.
		rd = (X)readNextPrimitive(bits, DecoderX.get());
		if (null == rd) {
			return null;
		}
		
		imm.access().bitField(4,0).store(readNextImmediate(bits, Type.INT(5)).access());
		

		if (!matchNextOpc(bits, BitVector.valueOf("01", 2, 2))) {
			return null;
		}

		return newResult(new c_li(rd, imm));
	}
}

/*
 * Matches one 16-bit form and builds a c_jal operation whose target comes from an 11-bit field
 * scattered across the word. decode gathers the slices into an unsigned Immediate, checks the
 * trailing opcode, rewinds, and decodes those 11 bits again through the jump-address decoder. Only
 * the decoded mode reaches c_jal, and a failure at any stage returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.c_jal;

/**
 * Differs from the c_j decoder only in its leading opcode 001 and in the operation it builds; the
 * target layout is the same.
 */
public final class DecoderC_jal extends DecoderItem {
	private static DecoderC_jal instance = null;

	public static DecoderC_jal get() {
		if (null == instance)
			instance = new DecoderC_jal();
		return instance;
	}

	private DecoderC_jal() {
		// Fixes 001 in bits 15..13 and 01 in bits 1..0, and leaves all other bits free.
		super(16, true, "0010000000000001", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		IsaPrimitive target = null;

		if (!matchNextOpc(bits, BitVector.valueOf("001", 2, 3))) {
			return null;
		}
		
		target = new Immediate(Type.CARD(11));

		// The slices fill bits 10, 3, 8..7, 9, 5, 6, 2..0 and 4, which is all 11. Example: 1, 0,
		// 11, 0, 1, 0, 101, 1 give 10110110101, which is 1461.
		target.access().bitField(10,10).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(3,3).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(8,7).store(readNextImmediate(bits, Type.CARD(2)).access());
		target.access().bitField(9,9).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(5,5).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(6,6).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(2,0).store(readNextImmediate(bits, Type.CARD(3)).access());
		target.access().bitField(4,4).store(readNextImmediate(bits, Type.CARD(1)).access());	

			
		if (!matchNextOpc(bits, BitVector.valueOf("01", 2, 2))) {
			return null;
		}

		// Decode the collected offset bits again as a jump address mode
		resetPosition();

		// The preceding reset rewinds the position from the end of the instruction so that the
		// jump-address decoder reads the 11 gathered bits from their start. Its result replaces
		// the Immediate, and null aborts.
		target = (IsaPrimitive)readNextPrimitive(target.access().load().getRawData(), DecoderC_JUMP_ADDR.get());
		if (null == target) {
			return null;
		}

		return newResult(new c_jal(target));
	}
}

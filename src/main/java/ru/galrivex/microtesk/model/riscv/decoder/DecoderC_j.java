/*
 * Matches one 16-bit form and builds a c_j operation whose target comes from an 11-bit field
 * scattered across the word. decode first gathers the eight slices into an unsigned Immediate and
 * checks the trailing opcode. It then rewinds and decodes those 11 bits again through the
 * jump-address decoder, and that result, not the Immediate, is what c_j receives. A failure at
 * either stage returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.c_j;

// j

public final class DecoderC_j extends DecoderItem {
	private static DecoderC_j instance = null;

	public static DecoderC_j get() {
		if (null == instance)
			instance = new DecoderC_j();
		return instance;
	}

	private DecoderC_j() {
		// The pattern requires 101 in bits 15..13 and 01 in bits 1..0, and the mask selects just
		// those.
		super(16, true, "1010000000000001", "1110000000000011");
	}

	public DecoderResult decode(BitVector bits) {
		if (!isOpcMatch(bits)) {
			return null;
		}

		resetPosition();

		final TempVars temp = TempVars.newFactory().create();
		IsaPrimitive target = null;

		if (!matchNextOpc(bits, BitVector.valueOf("101", 2, 3))) {
			return null;
		}

		// The eight slices total 1+1+2+1+1+1+3+1 = 11 bits, so every bit of target is written.
		target = new Immediate(Type.CARD(11));

		// Example: slices 1, 0, 11, 0, 1, 0, 101, 1 set bits 10..0 to 10110110101, which is 1461.
		target.access().bitField(10,10).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(3,3).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(8,7).store(readNextImmediate(bits, Type.CARD(2)).access());
		target.access().bitField(9,9).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(5,5).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(6,6).store(readNextImmediate(bits, Type.CARD(1)).access());
		target.access().bitField(2,0).store(readNextImmediate(bits, Type.CARD(3)).access());
		target.access().bitField(4,4).store(readNextImmediate(bits, Type.CARD(1)).access());	

			
		// The trailing 01 is checked before the second decode, so a wrong low opcode aborts
		// without consulting the jump-address decoder.
		if (!matchNextOpc(bits, BitVector.valueOf("01", 2, 2))) {
			return null;
		}

		// Decode the collected offset bits again as a jump address mode
		resetPosition();

		// The reset above moves the read position back from the end of the 16-bit word so that
		// this read starts at the first of the 11 gathered bits. target is then replaced by the
		// decoded mode, and a null from that decoder fails the whole decode.
		target = (IsaPrimitive)readNextPrimitive(target.access().load().getRawData(), DecoderC_JUMP_ADDR.get());
		if (null == target) {
			return null;
		}
		

		
		return newResult(new c_j(target));
	}
}

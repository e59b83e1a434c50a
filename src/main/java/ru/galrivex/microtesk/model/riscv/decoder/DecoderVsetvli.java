/*
 * Decodes a 32-bit vsetvli image into a vsetvli operation with two scalar registers and two
 * unsigned immediates. decode runs the opcode test, rewinds, and reads the fields from left to
 * right. It matches the fixed bits and reads elements as 3 bits and vlmul as 2 bits. It then reads
 * rs1 and rd through DecoderX. A mismatch, or a null register, returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vsetvli;

public final class DecoderVsetvli extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVsetvli instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVsetvli  get() {
		if (null == instance)
			instance = new DecoderVsetvli();

		return instance;
	}

	private DecoderVsetvli() {
		// Counted from the left, the mask zeros cover bits 7–16, which hold elements (7–9), vlmul
		// (10–11) and rs1 (12–16), and bits 20–24, which hold rd. The last seven bits must be
		// 1010111.
		super(32, true, "00000000000000000111000001010111" , "11111110000000000111000001111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		X rd = null;
		X rs1 = null;
		Immediate elements = null;
		Immediate vlmul = null;

		// The 1-bit and 6-bit zero fields together account for the seven leading mask ones.
		if (!matchNextOpc(image, BitVector.valueOf("0" ,2,1))) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("000000" ,2,6))) {
			return null;
		}

		// The immediates are read without a null check. Only the register reads can end decoding
		// early.
		elements=readNextImmediate(image, Type.CARD( 3));
		vlmul=readNextImmediate(image, Type.CARD( 2));
		rs1 = (X) readNextPrimitive(image, DecoderX.get());
		if (null == rs1) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("111" ,2,3))) {
			return null;
		}

		rd = (X) readNextPrimitive(image, DecoderX.get());
		if (null == rd) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("1010111" ,2,7))) {
			return null;
		}

		// The constructor takes rd, rs1, elements and vlmul in that order.
		return newResult(new vsetvli( rd , rs1 , elements , vlmul  ));
	}

}

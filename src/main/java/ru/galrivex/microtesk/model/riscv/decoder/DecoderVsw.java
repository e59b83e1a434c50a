/*
 * Decodes a 32-bit vsw image into a vsw operation that holds a vector source register and a scalar
 * register. decode runs the opcode test, rewinds, and walks the fields from the left. It matches
 * the fixed bits, reads rs1 through DecoderX and vs3 through DecoderVR, and returns null when a
 * match fails or a register is null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vsw;

public final class DecoderVsw extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVsw instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVsw  get() {
		if (null == instance)
			instance = new DecoderVsw();

		return instance;
	}

	private DecoderVsw() {
		// Counted from the left, the mask is zero at bits 7–16 and 20–24. So bits 0–6 (000 000 1),
		// 17–19 (110) and 25–31 (0100111) are fixed. The 5-bit immediate, rs1 and vs3 may hold any
		// value.
		super(32, true, "00000010000000000110000000100111" , "11111110000000000111000001111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		VR vs3 = null;
		X rs1 = null;

		if (!matchNextOpc(image, BitVector.valueOf("000" ,2,3))) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("000" ,2,3))) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("1" ,2,1))) {
			return null;
		}

		// The 5-bit unsigned field at bits 7–11 is stored into v_lumop of this call's TempVars
		// rather than passed to the vsw operands. It is still read so that the read position
		// advances to rs1.
		tempVars.v_lumop.access().store(readNextImmediate(image, Type.CARD( 5)).access());
		rs1 = (X) readNextPrimitive(image, DecoderX.get());
		if (null == rs1) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("110" ,2,3))) {
			return null;
		}

		vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
		if (null == vs3) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("0100111" ,2,7))) {
			return null;
		}

		// Only vs3 and rs1 reach the result, in that order.
		return newResult(new vsw( vs3 , rs1  ));
	}

}

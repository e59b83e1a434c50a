/*
 * Decodes a 32-bit vlw image into a vlw operation that holds a vector register and a scalar
 * register. After the whole-image opcode test, decode rewinds and walks the fields from the
 * leftmost bit. It matches the fixed fields and passes the register fields to the DecoderX and
 * DecoderVR singletons. Any failed match, or any null register, returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vlw;

public final class DecoderVlw extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVlw instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVlw  get() {
		if (null == instance)
			instance = new DecoderVlw();

		return instance;
	}

	private DecoderVlw() {
		// Counted from the left, the mask is zero at bits 12–16 and 20–24, which are exactly the
		// rs1 and vd reads.
		super(32, true, "00010010000000000110000000000111" , "11111111111100000111000001111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		VR vd = null;
		X rs1 = null;

		// The first four matches, 000, 100, 1 and 00000, together cover the pattern's leading
		// twelve bits.
		if (!matchNextOpc(image, BitVector.valueOf("000" ,2,3))) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("100" ,2,3))) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("1" ,2,1))) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("00000" ,2,5))) {
			return null;
		}

		rs1 = (X) readNextPrimitive(image, DecoderX.get());
		if (null == rs1) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("110" ,2,3))) {
			return null;
		}

		vd = (VR) readNextPrimitive(image, DecoderVR.get());
		if (null == vd) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("0000111" ,2,7))) {
			return null;
		}

		// The operands go in as vd then rs1, even though rs1 was read first.
		return newResult(new vlw( vd , rs1  ));
	}

}

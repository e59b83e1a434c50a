/*
 * Turns a 12-bit image equal to 110000100000 into a VL mode object. get lazily creates one shared
 * decoder. decode runs the whole-image opcode test, then rewinds the read position and matches all
 * 12 bits again as a single field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VL;

public final class DecoderVL extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVL instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVL  get() {
		if (null == instance)
			instance = new DecoderVL();

		return instance;
	}

	private DecoderVL() {
		// The all-ones mask means every bit must equal the pattern, which leaves no bits for
		// operands.
		super(12, true, "110000100000" , "111111111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		if (!matchNextOpc(image, BitVector.valueOf("110000100000",2,12))) {
			return null;
		}

		return newResult(new VL());
	}

}

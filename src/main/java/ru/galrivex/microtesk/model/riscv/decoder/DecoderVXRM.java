/*
 * Turns a 12-bit image equal to 000000001010 into a VXRM mode object. get builds the decoder on
 * first use and returns the same object on every later call. decode applies the opcode test,
 * rewinds, and then matches the 12 bits as one field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VXRM;

public final class DecoderVXRM extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVXRM instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVXRM  get() {
		if (null == instance)
			instance = new DecoderVXRM();

		return instance;
	}

	private DecoderVXRM() {
		// With a full mask, every bit is fixed, so the resulting mode carries no operands.
		super(12, true, "000000001010" , "111111111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		if (!matchNextOpc(image, BitVector.valueOf("000000001010" ,2,12))) {
			return null;
		}

		return newResult(new VXRM());
	}

}

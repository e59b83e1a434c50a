/*
 * Turns a 12-bit image equal to 000000001000 into a VSTART mode object. The single decoder is
 * created on the first call to get and reused after that. decode does the whole-image opcode test,
 * rewinds, and then matches the full 12 bits as one field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VSTART;

public final class DecoderVSTART extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVSTART instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVSTART  get() {
		if (null == instance)
			instance = new DecoderVSTART();

		return instance;
	}

	private DecoderVSTART() {
		// Every mask bit is set, so only this exact image decodes and nothing is read as an
		// operand.
		super(12, true, "000000001000" , "111111111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		if (!matchNextOpc(image, BitVector.valueOf("000000001000" ,2,12))) {
			return null;
		}

		return newResult(new VSTART());
	}

}

/*
 * Turns a 12-bit image equal to 110000100001 into a VTYPE mode object. get hands out one lazily
 * built decoder. decode checks the opcode over the whole image, rewinds, and then matches all 12
 * bits as one fixed field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VTYPE;

public final class DecoderVTYPE extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVTYPE instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVTYPE  get() {
		if (null == instance)
			instance = new DecoderVTYPE();

		return instance;
	}

	private DecoderVTYPE() {
		// The pattern differs from the VL decoder's only in its last bit, and the full mask makes
		// that bit decide the match.
		super(12, true, "110000100001" , "111111111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		if (!matchNextOpc(image, BitVector.valueOf("110000100001",2,12))) {
			return null;
		}

		return newResult(new VTYPE());
	}

}

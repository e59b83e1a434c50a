/*
 * Produces the RIAM_BX addressing mode from a zero-width image. It consumes no bits, so it returns
 * the mode whenever the opcode check passes.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderRIAM_BX extends DecoderItem {
	private static DecoderRIAM_BX instance = null;

	public static DecoderRIAM_BX get() {
		if (null == instance) {
			instance = new DecoderRIAM_BX();
		}
		return instance;
	}

	private DecoderRIAM_BX() {
		super(0, true, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		return newResult(new ru.galrivex.microtesk.model.x86.mode.RIAM_BX ());
	}

}

/*
 * Produces the RIAM_DI addressing mode from a zero-width image. No bits are read, so the result
 * depends only on the opcode check passing.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderRIAM_DI extends DecoderItem {
	private static DecoderRIAM_DI instance = null;

	public static DecoderRIAM_DI get() {
		if (null == instance) {
			instance = new DecoderRIAM_DI();
		}
		return instance;
	}

	private DecoderRIAM_DI() {
		super(0, true, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		return newResult(new ru.galrivex.microtesk.model.x86.mode.RIAM_DI ());
	}

}

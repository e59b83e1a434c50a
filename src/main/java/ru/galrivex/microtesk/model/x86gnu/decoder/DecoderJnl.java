/*
 * Decodes jnl from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jnl, returning null at the first failed step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnl;

public final class DecoderJnl extends DecoderItem {
	private static DecoderJnl instance = null;

	public static DecoderJnl get() {
		if (null == instance)
			instance = new DecoderJnl();
		return instance;
	}

	private DecoderJnl() {
		// Same pattern and mask as DecoderJge, so both accept identical images; only the first 8
		// of the 16 bits are compared.
		super(16, true, "0111110100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111101", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jnl(rel));
	}
}

/*
 * Decodes jnb from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jnb, returning null at the first failed step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnb;

public final class DecoderJnb extends DecoderItem {
	private static DecoderJnb instance = null;

	public static DecoderJnb get() {
		if (null == instance)
			instance = new DecoderJnb();
		return instance;
	}

	private DecoderJnb() {
		// DecoderJnc passes the same pattern and mask, so both accept identical images; only the
		// first 8 bits are compared.
		super(16, true, "0111001100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110011", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jnb(rel));
	}
}

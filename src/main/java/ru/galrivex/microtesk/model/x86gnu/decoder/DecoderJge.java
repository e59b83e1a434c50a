/*
 * Decodes jge from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads the
 * operand with DecoderREL8 and wraps it in jge, returning null at the first failing step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jge;

public final class DecoderJge extends DecoderItem {
	private static DecoderJge instance = null;

	public static DecoderJge get() {
		if (null == instance)
			instance = new DecoderJge();
		return instance;
	}

	private DecoderJge() {
		// Shares its pattern and mask with DecoderJnl; only the first 8 of the 16 bits take part
		// in the comparison.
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

		return newResult(new jge(rel));
	}
}

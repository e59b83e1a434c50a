/*
 * Decodes jng from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads the
 * operand with DecoderREL8 and wraps it in jng, returning null as soon as a step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jng;

public final class DecoderJng extends DecoderItem {
	private static DecoderJng instance = null;

	public static DecoderJng get() {
		if (null == instance)
			instance = new DecoderJng();
		return instance;
	}

	private DecoderJng() {
		super(16, true, "0111111000000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		// The 8-bit opcode matched here equals the first byte of the constructor's pattern,
		// 01111110, which is the byte the mask fixes.
		if (!matchNextOpc(image, BitVector.valueOf("01111110", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jng(rel));
	}
}

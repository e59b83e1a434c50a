/*
 * Decodes jnae from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads the
 * operand with DecoderREL8 and builds jnae, returning null as soon as a step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnae;

public final class DecoderJnae extends DecoderItem {
	private static DecoderJnae instance = null;

	public static DecoderJnae get() {
		if (null == instance)
			instance = new DecoderJnae();
		return instance;
	}

	private DecoderJnae() {
		// Identical pattern, mask and opcode to DecoderJc, so both items succeed on the same
		// images and differ only in the op they build.
		super(16, true, "0111001000000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110010", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jnae(rel));
	}
}

/*
 * Decodes jnp from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads the
 * operand with DecoderREL8 and wraps it in jnp, returning null as soon as a step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnp;

public final class DecoderJnp extends DecoderItem {
	private static DecoderJnp instance = null;

	public static DecoderJnp get() {
		if (null == instance)
			instance = new DecoderJnp();
		return instance;
	}

	private DecoderJnp() {
		// Only the first 8 of the 16 mask bits are set, so the pattern check ignores the byte that
		// DecoderREL8 reads later.
		super(16, true, "0111101100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111011", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jnp(rel));
	}
}

/*
 * Decodes jnle from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads the
 * operand with DecoderREL8 and builds jnle, returning null when any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnle;

public final class DecoderJnle extends DecoderItem {
	private static DecoderJnle instance = null;

	public static DecoderJnle get() {
		if (null == instance)
			instance = new DecoderJnle();
		return instance;
	}

	private DecoderJnle() {
		// DecoderJg passes exactly these values, so the two items accept the same images and
		// differ only in the op they return.
		super(16, true, "0111111100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111111", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jnle(rel));
	}
}

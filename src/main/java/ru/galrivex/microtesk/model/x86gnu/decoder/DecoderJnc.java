/*
 * Decodes jnc from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads the
 * operand with DecoderREL8 and wraps it in jnc, returning null whenever a step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnc;

public final class DecoderJnc extends DecoderItem {
	private static DecoderJnc instance = null;

	public static DecoderJnc get() {
		if (null == instance)
			instance = new DecoderJnc();
		return instance;
	}

	private DecoderJnc() {
		// Same pattern and mask as DecoderJnb; the 8 set mask bits fix the first byte and leave
		// the second free.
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

		return newResult(new jnc(rel));
	}
}

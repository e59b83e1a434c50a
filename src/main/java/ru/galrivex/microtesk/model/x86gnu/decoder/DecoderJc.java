/*
 * Decodes jc from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jc, returning null at the first step that fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jc;

public final class DecoderJc extends DecoderItem {
	private static DecoderJc instance = null;

	public static DecoderJc get() {
		if (null == instance)
			instance = new DecoderJc();
		return instance;
	}

	private DecoderJc() {
		// Only the first 8 of the 16 mask bits are set, which leaves the second byte to
		// DecoderREL8; DecoderJnae passes exactly the same values.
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

		return newResult(new jc(rel));
	}
}

/*
 * Decodes jne from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jne, returning null at the first failing step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jne;

public final class DecoderJne extends DecoderItem {
	private static DecoderJne instance = null;

	/**
	 * The instance is created on the first call and returned on every later one, so all callers
	 * share a single object.
	 */
	public static DecoderJne get() {
		if (null == instance)
			instance = new DecoderJne();
		return instance;
	}

	private DecoderJne() {
		super(16, true, "0111010100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110101", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jne(rel));
	}
}

/*
 * Decodes jns from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jns, returning null at the first failed step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jns;

public final class DecoderJns extends DecoderItem {
	private static DecoderJns instance = null;

	public static DecoderJns get() {
		if (null == instance)
			instance = new DecoderJns();
		return instance;
	}

	private DecoderJns() {
		super(16, true, "0111100100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		// Repeats the first byte of the constructor's pattern, 01111001, as an explicit 8-bit
		// match that the operand read then follows.
		if (!matchNextOpc(image, BitVector.valueOf("01111001", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jns(rel));
	}
}

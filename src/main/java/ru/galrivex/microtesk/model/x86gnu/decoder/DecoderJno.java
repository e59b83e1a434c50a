/*
 * Decodes jno from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jno, returning null at the first failing step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jno;

public final class DecoderJno extends DecoderItem {
	private static DecoderJno instance = null;

	public static DecoderJno get() {
		if (null == instance)
			instance = new DecoderJno();
		return instance;
	}

	private DecoderJno() {
		super(16, true, "0111000100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110001", 2, 8)))
			return null;
		// The operand comes from whatever bits follow the 8 matched opcode bits; a null result
		// ends decoding with null.
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jno(rel));
	}
}

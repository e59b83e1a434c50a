/*
 * Decodes jna from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jna, returning null at the first failing step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jna;

public final class DecoderJna extends DecoderItem {
	private static DecoderJna instance = null;

	public static DecoderJna get() {
		if (null == instance)
			instance = new DecoderJna();
		return instance;
	}

	private DecoderJna() {
		// The mask covers only the first byte, so any second byte passes the pattern check and is
		// judged only by DecoderREL8.
		super(16, true, "0111011000000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110110", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jna(rel));
	}
}

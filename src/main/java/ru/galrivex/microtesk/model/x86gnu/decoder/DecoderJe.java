/*
 * Decodes je from a bit image: decode tests the pattern, matches the 8-bit opcode, reads the
 * operand with DecoderREL8 and builds je from it, returning null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.je;

public final class DecoderJe extends DecoderItem {
	private static DecoderJe instance = null;

	public static DecoderJe get() {
		if (null == instance)
			instance = new DecoderJe();
		return instance;
	}

	private DecoderJe() {
		super(16, true, "0111010000000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		// Keeps bits 0 to getMaxImageSize() - 1, here 0 to 15; this and resetPosition both run
		// before any matchNextOpc or readNextPrimitive call.
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110100", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new je(rel));
	}
}

/*
 * Decodes jmp_short from a bit image: decode tests the pattern, consumes the 8-bit opcode, reads
 * the operand with DecoderREL8 and wraps it in jmp_short, returning null when any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jmp_short;

public final class DecoderJmp_short extends DecoderItem {
	private static DecoderJmp_short instance = null;

	public static DecoderJmp_short get() {
		if (null == instance)
			instance = new DecoderJmp_short();
		return instance;
	}

	private DecoderJmp_short() {
		// Unlike DecoderJmp_long, which spans 24 bits and reads a DecoderREL16 operand, this item
		// spans 16 bits and reads its operand with DecoderREL8.
		super(16, true, "1110101100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("11101011", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jmp_short(rel));
	}
}

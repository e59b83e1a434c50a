/*
 * Decodes jmp_long from a 24-bit image: decode checks the pattern, matches the 8-bit opcode, reads
 * the operand through DecoderREL16 and wraps it in jmp_long, returning null at the first failing
 * step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jmp_long;

public final class DecoderJmp_long extends DecoderItem {
	private static DecoderJmp_long instance = null;

	public static DecoderJmp_long get() {
		if (null == instance)
			instance = new DecoderJmp_long();
		return instance;
	}

	private DecoderJmp_long() {
		// 24 bits are the masked first byte plus 16 unmasked bits, matching the width of the
		// DecoderREL16 operand read later (8 + 16 = 24).
		super(24, true, "111010010000000000000000", "111111110000000000000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("11101001", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL16.get());
		if (null == rel)
			return null;

		return newResult(new jmp_long(rel));
	}
}

/*
 * Decodes jl from a bit image: decode checks the pattern, matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jl, returning null at the first failed step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jl;

public final class DecoderJl extends DecoderItem {
	private static DecoderJl instance = null;

	public static DecoderJl get() {
		if (null == instance)
			instance = new DecoderJl();
		return instance;
	}

	private DecoderJl() {
		super(16, true, "0111110000000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111100", 2, 8)))
			return null;
		// A null from DecoderREL8 aborts decoding with null rather than building jl with a missing
		// operand.
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jl(rel));
	}
}

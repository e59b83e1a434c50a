/*
 * Decodes jg from a bit image: after the pattern check, decode matches the 8-bit opcode, reads the
 * operand through DecoderREL8 and wraps it in jg, giving null if any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jg;

public final class DecoderJg extends DecoderItem {
	private static DecoderJg instance = null;

	public static DecoderJg get() {
		if (null == instance)
			instance = new DecoderJg();
		return instance;
	}

	private DecoderJg() {
		// Same pattern and mask as DecoderJnle, so both accept identical images; the mask fixes
		// the first byte only and leaves the rest to the operand.
		super(16, true, "0111111100000000", "1111111100000000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111111", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jg(rel));
	}
}

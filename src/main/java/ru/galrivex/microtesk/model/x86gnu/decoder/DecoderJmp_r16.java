/*
 * Decodes jmp_r16 from a 16-bit image: decode checks the pattern, matches a 13-bit opcode, reads
 * an operand via DecoderR16, casts it to R16 and wraps it in jmp_r16, returning null on any failed
 * step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.jmp_r16;

public final class DecoderJmp_r16 extends DecoderItem {
	private static DecoderJmp_r16 instance = null;

	public static DecoderJmp_r16 get() {
		if (null == instance)
			instance = new DecoderJmp_r16();
		return instance;
	}

	private DecoderJmp_r16() {
		// The mask sets the first 13 of 16 bits, so only the last 3 may vary: 1111111111100000
		// through 1111111111100111 all pass the pattern check.
		super(16, true, "1111111111100000", "1111111111111000");
	}

	public DecoderResult decode(final BitVector img) {
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		R16 rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("1111111111100", 2, 13)))
			return null;
		rel = (R16) readNextPrimitive(image, DecoderR16.get());
		if (null == rel)
			return null;

		return newResult(new jmp_r16(rel));
	}
}

/*
 * Decodes mov_r16i16 from a 32-bit image in which two fixed 5-bit opcode pieces each precede a
 * register field read by DecoderR16, followed by a trailing field read by DecoderIMM16. The steps
 * run in image order because every match and read moves the shared position forward, and any
 * mismatch or null read returns null.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.mov_r16i16;

public final class DecoderMov_r16i16 extends DecoderItem
{
	private static DecoderMov_r16i16 instance = null;

	public static DecoderMov_r16i16 get()
	{
		if (null == instance)
			instance = new DecoderMov_r16i16();
		return instance;
	}

	private DecoderMov_r16i16()
	{
		// Traced through the mask, bits 0-4 must be 10111 and bits 8-12 must be 11001; bits 5-7,
		// 13-15 and the last 16 bits are not checked by the prefilter.
		super(32, true,
			"10111000110010000000000000000000",
			"11111000111110000000000000000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R16 dst = null;
		IMM16 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5)))
			return null;
		dst = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == dst)
			return null;
		// This second opcode piece sits at bits 8-12, after the first register field, matching the
		// second block of ones in the mask.
		if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5)))
			return null;
		dst = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == dst)
			return null;
		src = (IMM16)readNextPrimitive(image, DecoderIMM16.get());
		if (null == src)
			return null;

		return newResult(new mov_r16i16(dst, src));
	}
}

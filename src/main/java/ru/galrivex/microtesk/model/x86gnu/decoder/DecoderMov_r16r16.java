/*
 * Decodes mov_r16r16 from a 16-bit image whose first ten bits are 1000101111; the six bits after
 * them are read by two successive DecoderR16 calls, destination first and source second.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.mov_r16r16;

public final class DecoderMov_r16r16 extends DecoderItem
{
	private static DecoderMov_r16r16 instance = null;

	public static DecoderMov_r16r16 get()
	{
		if (null == instance)
			instance = new DecoderMov_r16r16();
		return instance;
	}

	private DecoderMov_r16r16()
	{
		// The mask covers the same ten bits that matchNextOpc consumes below, so the prefilter and
		// the explicit match test the same opcode.
		super(16, true,
			"1000101111000000",
			"1111111111000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R16 dst = null;
		R16 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("1000101111", 2, 10)))
			return null;
		dst = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == dst)
			return null;
		src = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == src)
			return null;

		return newResult(new mov_r16r16(dst, src));
	}
}

/*
 * Decodes mov_r8r8 from a 16-bit image whose first ten bits are 1000101011, reading the remaining
 * six bits with two DecoderR8 calls, destination first and then source.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.mov_r8r8;

public final class DecoderMov_r8r8 extends DecoderItem
{
	private static DecoderMov_r8r8 instance = null;

	public static DecoderMov_r8r8 get()
	{
		if (null == instance)
			instance = new DecoderMov_r8r8();
		return instance;
	}

	private DecoderMov_r8r8()
	{
		// This pattern differs from DecoderMov_r16r16's only in the eighth bit (0 here, 1 there),
		// and the mask covers that bit, so the two decoders accept different images.
		super(16, true,
			"1000101011000000",
			"1111111111000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R8 dst = null;
		R8 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("1000101011", 2, 10)))
			return null;
		dst = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == dst)
			return null;
		src = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == src)
			return null;

		return newResult(new mov_r8r8(dst, src));
	}
}

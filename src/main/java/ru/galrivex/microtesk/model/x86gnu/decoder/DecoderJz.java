/*
 * Decodes jz: a 16-bit image whose first byte is 01110100 yields a jz operation built around the
 * DecoderREL8 result for the second byte.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jz;

public final class DecoderJz extends DecoderItem
{
	private static DecoderJz instance = null;

	public static DecoderJz get()
	{
		if (null == instance)
			instance = new DecoderJz();
		return instance;
	}

	private DecoderJz()
	{
		super(16, true,
			"0111010000000000",
			"1111111100000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		IsaPrimitive rel = null;

		// Consumes the eight bits the mask fixed; the valueOf arguments are the bit string, radix
		// 2 and width 8.
		if (!matchNextOpc(image, BitVector.valueOf("01110100", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jz(rel));
	}
}

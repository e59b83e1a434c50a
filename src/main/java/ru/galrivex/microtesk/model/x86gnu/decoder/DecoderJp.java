/*
 * Decodes jp from a 16-bit image whose first byte is 01111010 and passes the second byte to
 * DecoderREL8; the pattern and mask are the same as DecoderJpe's.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jp;

public final class DecoderJp extends DecoderItem
{
	private static DecoderJp instance = null;

	public static DecoderJp get()
	{
		if (null == instance)
			instance = new DecoderJp();
		return instance;
	}

	private DecoderJp()
	{
		super(16, true,
			"0111101000000000",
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

		if (!matchNextOpc(image, BitVector.valueOf("01111010", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		// A null from DecoderREL8 ends the decode with null rather than producing a jp without an
		// operand.
		if (null == rel)
			return null;

		return newResult(new jp(rel));
	}
}

/*
 * Decodes the jo operation: the 16-bit image must begin with 01110000, and the remaining 8 bits go
 * to DecoderREL8 to build the relative operand.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jo;

public final class DecoderJo extends DecoderItem
{
	private static DecoderJo instance = null;

	public static DecoderJo get()
	{
		if (null == instance)
			instance = new DecoderJo();
		return instance;
	}

	private DecoderJo()
	{
		super(16, true,
			"0111000000000000",
			"1111111100000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		// The instance is shared through get(), so the read position is rewound before each
		// decode; matchNextOpc and readNextPrimitive then advance it, opcode first.
		resetPosition();
		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01110000", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jo(rel));
	}
}

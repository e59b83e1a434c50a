/*
 * Decodes jpe: the image's first 8 bits must equal 01111010 and the next 8 are read through
 * DecoderREL8 as the operand, returning null if either step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jpe;

public final class DecoderJpe extends DecoderItem
{
	private static DecoderJpe instance = null;

	public static DecoderJpe get()
	{
		if (null == instance)
			instance = new DecoderJpe();
		return instance;
	}

	private DecoderJpe()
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
		// Keeps bits 0 through getMaxImageSize() - 1, the 16 bits this decoder spans, so a longer
		// input is cut down before any field is read.
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111010", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jpe(rel));
	}
}

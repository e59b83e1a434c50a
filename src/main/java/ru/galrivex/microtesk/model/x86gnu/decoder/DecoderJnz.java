/*
 * Matches a 16-bit image whose first byte is 01110101 and returns a jnz operation whose operand
 * comes from the next 8 bits through DecoderREL8; any failed step yields null.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnz;

public final class DecoderJnz extends DecoderItem
{
	private static DecoderJnz instance = null;

	public static DecoderJnz get()
	{
		if (null == instance)
			instance = new DecoderJnz();
		return instance;
	}

	private DecoderJnz()
	{
		// The mask fixes only the first eight bits, so isOpcMatch lets every value of the operand
		// byte through.
		super(16, true,
			"0111010100000000",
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

		if (!matchNextOpc(image, BitVector.valueOf("01110101", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new jnz(rel));
	}
}

/*
 * Recognizes one 14-bit encoding, fixed in every bit, and returns a decoder result with a new
 * MALLE1, or null on mismatch. Unlike the 15-bit decoders here, decode checks four fields, of
 * widths 3, 4, 4 and 3, after the inherited opcode test.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MALLE1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMALLE1 extends DecoderItem
{

	private static DecoderMALLE1 instance = null;

	public static DecoderMALLE1 get()
	{
		if (null == instance)
			instance = new DecoderMALLE1();
		return instance;
	}

	private DecoderMALLE1()
	{
		// Pattern joins 100, 1000, 0111, 100 under an all-ones mask.
		super(14, true, "10010000111100", "11111111111111");
	}
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
		    return null;
		    final BitVector image = img.field(0, getMaxImageSize() - 1);
		    resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
		    return null;
		return newResult(new MALLE1());
	}
}

/*
 * Turns one 14-bit encoding, all bits fixed, into a decoder result around a new MALLE3IS; other
 * images give null. decode resets the position and then matches four fields in written order,
 * stopping at the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MALLE3IS;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMALLE3IS extends DecoderItem
{

	private static DecoderMALLE3IS instance = null;

	public static DecoderMALLE3IS get()
	{
		if (null == instance)
			instance = new DecoderMALLE3IS();
		return instance;
	}

	private DecoderMALLE3IS()
	{
		// Pattern is 110, 1000, 0011, 000 joined; against MALLE3 only the third field changes.
		super(14, true, "11010000011000", "11111111111111");
	}
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
		    return null;
		    final BitVector image = img.field(0, getMaxImageSize() - 1);
		    resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
		    return null;
		return newResult(new MALLE3IS());
	}
}

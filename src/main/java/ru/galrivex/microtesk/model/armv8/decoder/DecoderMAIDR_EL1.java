/*
 * Matches a single fully fixed 15-bit encoding and yields a decoder result around a new MAIDR_EL1,
 * else null. decode first runs the inherited opcode test, then restarts the position and compares
 * five fields in written order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MAIDR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMAIDR_EL1 extends DecoderItem
{

	private static DecoderMAIDR_EL1 instance = null;

	public static DecoderMAIDR_EL1 get()
	{
		if (null == instance)
			instance = new DecoderMAIDR_EL1();
		return instance;
	}

	private DecoderMAIDR_EL1()
	{
		// Pattern is 1, 001, 0000, 0000, 111 joined, the same fields decode walks.
		super(15, true, "100100000000111", "111111111111111");
	}
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
		    return null;
		    final BitVector image = img.field(0, getMaxImageSize() - 1);
		    // Reset on each call, since the single instance is reused across decodes.
		    resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3)))
		    return null;
		return newResult(new MAIDR_EL1());
	}
}

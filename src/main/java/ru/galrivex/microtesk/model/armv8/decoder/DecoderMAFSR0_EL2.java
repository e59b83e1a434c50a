/*
 * Decodes one 15-bit encoding, fixed in every bit, into a decoder result carrying a new
 * MAFSR0_EL2. The shared instance from get runs the inherited opcode test first, then matches five
 * fields of widths 1, 3, 4, 4 and 3 in order, returning null when any differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MAFSR0_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMAFSR0_EL2 extends DecoderItem
{

	private static DecoderMAFSR0_EL2 instance = null;

	public static DecoderMAFSR0_EL2 get()
	{
		if (null == instance)
			instance = new DecoderMAFSR0_EL2();
		return instance;
	}

	private DecoderMAFSR0_EL2()
	{
		super(15, true, "110001010001000", "111111111111111");
	}
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
		    return null;
		    final BitVector image = img.field(0, getMaxImageSize() - 1);
		    resetPosition();

		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
		    return null;

		// Only this field, 100 rather than 101, separates it from the MAFSR0_EL12 decoder.
		if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
		    return null;

		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
		    return null;
		return newResult(new MAFSR0_EL2());
	}
}

/*
 * Turns a 16-bit image beginning 01111000 into a js operation, taking the 8-bit operand from
 * DecoderREL8 and returning null on any failed step.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.js;

public final class DecoderJs extends DecoderItem
{
	private static DecoderJs instance = null;

	/**
	 * Creates the instance on the first call; later calls return that same object, so all callers
	 * share its read position.
	 */
	public static DecoderJs get()
	{
		if (null == instance)
			instance = new DecoderJs();
		return instance;
	}

	private DecoderJs()
	{
		super(16, true,
			"0111100000000000",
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

		if (!matchNextOpc(image, BitVector.valueOf("01111000", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		return newResult(new js(rel));
	}
}

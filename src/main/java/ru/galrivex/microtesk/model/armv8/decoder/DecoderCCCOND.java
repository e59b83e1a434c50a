/*
 * Recognises the four-bit code 0011 and returns a CCCOND with no operands. The mask is all ones,
 * so every bit must match and any other code yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.CCCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderCCCOND extends DecoderItem 
{
	private static DecoderCCCOND instance = null;
	
	public static DecoderCCCOND get() 
	{
		if (null == instance) 
		{
			instance = new DecoderCCCOND();
		}
		
		return instance;
	}

	private DecoderCCCOND() 
	{
		// The width is 4 because this item decodes a four-bit field on its own, as one member of
		// DecoderCOND.
		super(
			4, 
			true, 
			"0011",
			"1111");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4)))
			return null;
		
		return newResult(new CCCOND());
	}
}

/*
 * Recognises the four-bit code 0010 and returns a CSCOND with no operands. The all-ones mask means
 * every bit must match, so any other code yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.CSCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderCSCOND extends DecoderItem 
{
	private static DecoderCSCOND instance = null;
			
	public static DecoderCSCOND get() 
	{
		if (null == instance) 
		{
			instance = new DecoderCSCOND();
		}
		
		return instance;
	}

	private DecoderCSCOND() 
	{
		super(
			4, 
			true, 
			"0010",
			"1111");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		if (!matchNextOpc(image, BitVector.valueOf("0010", 2, 4)))
			return null;
		
		return newResult(new CSCOND());
	}
}

package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS12E1W;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MS12E1W instructions using predefined
 * image and mask values.
 */

public final class DecoderMS12E1W extends DecoderItem
{

	private static DecoderMS12E1W instance = null;

	public static DecoderMS12E1W get()
	{
		if (null == instance)
			instance = new DecoderMS12E1W();

		return instance;
	}

	private DecoderMS12E1W()
	{
		// The image is 100+0111+1000+101 over 14 masked bits, and it must agree with the decode
		// fields.
		super(14, true, "10001111000101",
		 			    "11111111111111");
	}

	@Override
	public DecoderResult decode( final BitVector img )
	{
		// Checks predefined image and mask values on identification API level.
		if ( !isOpcMatch(img) )
			return null;

		// Initialization data.
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		// Reset so the reused instance matches from the first field.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0111" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1000" , 2, 4)) )
			return null;

		// This field is 101 here and 100 in DecoderMS12E1R.
		if ( !matchNextOpc(image, BitVector.valueOf("101" , 2, 3)) )
			return null;

        return newResult(new MS12E1W());
	}
}

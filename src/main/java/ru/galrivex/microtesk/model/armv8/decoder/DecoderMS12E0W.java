package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS12E0W;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MS12E0W instructions using predefined
 * image and mask values.
 */

public final class DecoderMS12E0W extends DecoderItem
{

	private static DecoderMS12E0W instance = null;

	public static DecoderMS12E0W get()
	{
		if (null == instance)
			instance = new DecoderMS12E0W();

		return instance;
	}

	private DecoderMS12E0W()
	{
		// The image is 100+0111+1000+111 over 14 masked bits, the same fields decode matches.
		super(14, true, "10001111000111",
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
		// Reset because one shared instance handles every call.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0111" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1000" , 2, 4)) )
			return null;

		// The last bit alone separates it from DecoderMS12E0R, which expects 110.
		if ( !matchNextOpc(image, BitVector.valueOf("111" , 2, 3)) )
			return null;

        return newResult(new MS12E0W());
	}
}

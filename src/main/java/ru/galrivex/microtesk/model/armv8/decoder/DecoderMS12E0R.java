package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS12E0R;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MS12E0R instructions using predefined
 * image and mask values.
 */

public final class DecoderMS12E0R extends DecoderItem
{

	private static DecoderMS12E0R instance = null;

	public static DecoderMS12E0R get()
	{
		if (null == instance)
			instance = new DecoderMS12E0R();

		return instance;
	}

	private DecoderMS12E0R()
	{
		// The width is 14, not 15: the image is 100+0111+1000+110, four fields summing to 14, with
		// all bits masked.
		super(14, true, "10001111000110",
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
		// Reset so the reused instance from get() reads from the first field again.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0111" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1000" , 2, 4)) )
			return null;

		// 110 differs from DecoderMS12E0W (111), DecoderMS12E1R (100) and DecoderMS12E1W (101).
		if ( !matchNextOpc(image, BitVector.valueOf("110" , 2, 3)) )
			return null;

        return newResult(new MS12E0R());
	}
}

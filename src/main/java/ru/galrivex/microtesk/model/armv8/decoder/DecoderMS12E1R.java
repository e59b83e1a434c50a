package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS12E1R;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MS12E1R instructions using predefined
 * image and mask values.
 */

public final class DecoderMS12E1R extends DecoderItem
{

	private static DecoderMS12E1R instance = null;

	public static DecoderMS12E1R get()
	{
		if (null == instance)
			instance = new DecoderMS12E1R();

		return instance;
	}

	private DecoderMS12E1R()
	{
		// The image is 100+0111+1000+100 over 14 masked bits; edit it together with the decode
		// fields.
		super(14, true, "10001111000100",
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
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0111" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1000" , 2, 4)) )
			return null;

		// 100 separates it from DecoderMS12E1W (101) and the E0 variants (110 and 111).
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

        return newResult(new MS12E1R());
	}
}

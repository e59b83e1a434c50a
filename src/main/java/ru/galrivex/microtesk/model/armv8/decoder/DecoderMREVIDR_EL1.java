package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MREVIDR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MREVIDR_EL1 instructions using predefined
 * image and mask values.
 */

public final class DecoderMREVIDR_EL1 extends DecoderItem
{

	private static DecoderMREVIDR_EL1 instance = null;

	public static DecoderMREVIDR_EL1 get()
	{
		if (null == instance)
			instance = new DecoderMREVIDR_EL1();

		return instance;
	}

	private DecoderMREVIDR_EL1()
	{
		// Width 15 with an all-ones mask. The image is 1+000+0000+0000+110, exactly the fields
		// decode checks, with widths summing to 15.
		super(15, true, "100000000000110",
		 			    "111111111111111");
	}

	@Override
	public DecoderResult decode( final BitVector img )
	{
		// Checks predefined image and mask values on identification API level.
		if ( !isOpcMatch(img) )
			return null;

		// Initialization data.
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		// The shared instance from get() is reused, so matching restarts from the first field on
		// every call.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("1" , 2, 1)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("000" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("110" , 2, 3)) )
			return null;

        return newResult(new MREVIDR_EL1());
	}
}

package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MRVBAR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MRVBAR_EL3 instructions using predefined
 * image and mask values.
 */

public final class DecoderMRVBAR_EL3 extends DecoderItem
{

	private static DecoderMRVBAR_EL3 instance = null;

	public static DecoderMRVBAR_EL3 get()
	{
		if (null == instance)
			instance = new DecoderMRVBAR_EL3();

		return instance;
	}

	private DecoderMRVBAR_EL3()
	{
		// The image is 1+110+1100+0000+001 over 15 fully masked bits, matching the decode fields
		// in order.
		super(15, true, "111011000000001",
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
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("1" , 2, 1)) )
			return null;

		// 110 is the only field that differs from the EL1 and EL2 variants (000 and 100).
		if ( !matchNextOpc(image, BitVector.valueOf("110" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1100" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		// This field is 001 here and 010 in DecoderMRMR_EL3.
		if ( !matchNextOpc(image, BitVector.valueOf("001" , 2, 3)) )
			return null;

        return newResult(new MRVBAR_EL3());
	}
}

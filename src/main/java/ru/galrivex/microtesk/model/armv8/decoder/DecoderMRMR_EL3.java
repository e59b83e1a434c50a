package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MRMR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MRMR_EL3 instructions using predefined
 * image and mask values.
 */

public final class DecoderMRMR_EL3 extends DecoderItem
{

	private static DecoderMRMR_EL3 instance = null;

	public static DecoderMRMR_EL3 get()
	{
		if (null == instance)
			instance = new DecoderMRMR_EL3();

		return instance;
	}

	private DecoderMRMR_EL3()
	{
		// The image is 1+110+1100+0000+010 over 15 fully masked bits, the decode fields joined in
		// order.
		super(15, true, "111011000000010",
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

		// 110 here is the only difference from DecoderMRMR_EL1 (000) and DecoderMRMR_EL2 (100).
		if ( !matchNextOpc(image, BitVector.valueOf("110" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1100" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		// 010 distinguishes it from DecoderMRVBAR_EL3, which expects 001.
		if ( !matchNextOpc(image, BitVector.valueOf("010" , 2, 3)) )
			return null;

        return newResult(new MRMR_EL3());
	}
}

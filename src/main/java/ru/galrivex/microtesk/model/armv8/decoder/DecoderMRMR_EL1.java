package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MRMR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MRMR_EL1 instructions using predefined
 * image and mask values.
 */

public final class DecoderMRMR_EL1 extends DecoderItem
{

	private static DecoderMRMR_EL1 instance = null;

	public static DecoderMRMR_EL1 get()
	{
		if (null == instance)
			instance = new DecoderMRMR_EL1();

		return instance;
	}

	private DecoderMRMR_EL1()
	{
		// The image is 1+000+1100+0000+010 over 15 fully masked bits, and it must stay equal to
		// the decode fields.
		super(15, true, "100011000000010",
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

		// 000 here is what separates this from DecoderMRMR_EL2 (100) and DecoderMRMR_EL3 (110).
		if ( !matchNextOpc(image, BitVector.valueOf("000" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1100" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		// 010 separates it from DecoderMRVBAR_EL1, which expects 001 with the same other fields.
		if ( !matchNextOpc(image, BitVector.valueOf("010" , 2, 3)) )
			return null;

        return newResult(new MRMR_EL1());
	}
}

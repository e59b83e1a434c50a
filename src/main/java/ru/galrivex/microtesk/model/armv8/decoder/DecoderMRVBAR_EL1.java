package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MRVBAR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MRVBAR_EL1 instructions using predefined
 * image and mask values.
 */

public final class DecoderMRVBAR_EL1 extends DecoderItem
{

	private static DecoderMRVBAR_EL1 instance = null;

	public static DecoderMRVBAR_EL1 get()
	{
		if (null == instance)
			instance = new DecoderMRVBAR_EL1();

		return instance;
	}

	private DecoderMRVBAR_EL1()
	{
		// The image is 1+000+1100+0000+001 over 15 fully masked bits, and every field in decode
		// must agree with it.
		super(15, true, "100011000000001",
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
		// The position is reset because get() returns one instance for every call.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("1" , 2, 1)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("000" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1100" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		// 001 is the only difference from DecoderMRMR_EL1, which expects 010 here.
		if ( !matchNextOpc(image, BitVector.valueOf("001" , 2, 3)) )
			return null;

        return newResult(new MRVBAR_EL1());
	}
}

package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MRVBAR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MRVBAR_EL2 instructions using predefined
 * image and mask values.
 */

public final class DecoderMRVBAR_EL2 extends DecoderItem
{

	private static DecoderMRVBAR_EL2 instance = null;

	public static DecoderMRVBAR_EL2 get()
	{
		if (null == instance)
			instance = new DecoderMRVBAR_EL2();

		return instance;
	}

	private DecoderMRVBAR_EL2()
	{
		// The image is 1+100+1100+0000+001 over 15 masked bits, and the decode fields must spell
		// the same string.
		super(15, true, "110011000000001",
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

		// 100 separates it from DecoderMRVBAR_EL1 (000) and DecoderMRVBAR_EL3 (110).
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1100" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		// 001 separates it from DecoderMRMR_EL2, which expects 010.
		if ( !matchNextOpc(image, BitVector.valueOf("001" , 2, 3)) )
			return null;

        return newResult(new MRVBAR_EL2());
	}
}

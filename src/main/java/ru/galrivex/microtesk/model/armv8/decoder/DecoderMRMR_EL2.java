package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MRMR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MRMR_EL2 instructions using predefined
 * image and mask values.
 */

public final class DecoderMRMR_EL2 extends DecoderItem
{

	private static DecoderMRMR_EL2 instance = null;

	public static DecoderMRMR_EL2 get()
	{
		if (null == instance)
			instance = new DecoderMRMR_EL2();

		return instance;
	}

	private DecoderMRMR_EL2()
	{
		// The image is 1+100+1100+0000+010 over 15 fully masked bits; keep it equal to the decode
		// fields.
		super(15, true, "110011000000010",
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
		// Reset so the reused shared instance starts matching at the first field.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("1" , 2, 1)) )
			return null;

		// Only this field differs from the EL1 and EL3 variants, which expect 000 and 110.
		if ( !matchNextOpc(image, BitVector.valueOf("100" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1100" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0000" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("010" , 2, 3)) )
			return null;

        return newResult(new MRMR_EL2());
	}
}

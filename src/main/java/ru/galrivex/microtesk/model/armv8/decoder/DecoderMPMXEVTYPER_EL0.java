package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMXEVTYPER_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MPMXEVTYPER_EL0 instructions using predefined
 * image and mask values.
 */

public final class DecoderMPMXEVTYPER_EL0 extends DecoderItem
{

	private static DecoderMPMXEVTYPER_EL0 instance = null;

	public static DecoderMPMXEVTYPER_EL0 get()
	{
		if (null == instance)
			instance = new DecoderMPMXEVTYPER_EL0();

		return instance;
	}

	private DecoderMPMXEVTYPER_EL0()
	{
		// Width 15 with an all-ones mask. The image is 1+011+1001+1101+001, the fields decode
		// matches, so both must change together.
		super(15, true, "101110011101001",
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
		// Reset because get() hands out one reused instance.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("1" , 2, 1)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("011" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1001" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1101" , 2, 4)) )
			return null;

		// Only this field differs from DecoderMPMXEVCNTR_EL0, which expects 010.
		if ( !matchNextOpc(image, BitVector.valueOf("001" , 2, 3)) )
			return null;

        return newResult(new MPMXEVTYPER_EL0());
	}
}

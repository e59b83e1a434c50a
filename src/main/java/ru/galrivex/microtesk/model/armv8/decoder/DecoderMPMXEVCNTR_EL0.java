package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMXEVCNTR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MPMXEVCNTR_EL0 instructions using predefined
 * image and mask values.
 */

public final class DecoderMPMXEVCNTR_EL0 extends DecoderItem
{

	private static DecoderMPMXEVCNTR_EL0 instance = null;

	public static DecoderMPMXEVCNTR_EL0 get()
	{
		if (null == instance)
			instance = new DecoderMPMXEVCNTR_EL0();

		return instance;
	}

	private DecoderMPMXEVCNTR_EL0()
	{
		// Width 15 with an all-ones mask, so every bit is fixed. The image is the decode fields
		// joined in order: 1+011+1001+1101+010.
		super(15, true, "101110011101010",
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
		// The one instance from get() is reused, so the position is reset before the first field
		// is read.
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

		// Only this last field sets it apart from DecoderMPMXEVTYPER_EL0, which expects 001 here.
		if ( !matchNextOpc(image, BitVector.valueOf("010" , 2, 3)) )
			return null;

        return newResult(new MPMXEVCNTR_EL0());
	}
}

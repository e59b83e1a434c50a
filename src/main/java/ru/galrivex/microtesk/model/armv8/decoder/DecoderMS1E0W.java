package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E0W;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MS1E0W instructions using predefined
 * image and mask values.
 */

public final class DecoderMS1E0W extends DecoderItem
{

	private static DecoderMS1E0W instance = null;

	public static DecoderMS1E0W get()
	{
		if (null == instance)
			instance = new DecoderMS1E0W();

		return instance;
	}

	private DecoderMS1E0W()
	{
		// The image is 000+0111+1000+011 over 14 masked bits, and decode must match it field by
		// field.
		super(14, true, "00001111000011",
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
		if ( !matchNextOpc(image, BitVector.valueOf("000" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0111" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1000" , 2, 4)) )
			return null;

		// This field is 011 here and 010 in DecoderMS1E0R. The first field, 000, is 100 in the
		// MS12 decoders.
		if ( !matchNextOpc(image, BitVector.valueOf("011" , 2, 3)) )
			return null;

        return newResult(new MS1E0W());
	}
}

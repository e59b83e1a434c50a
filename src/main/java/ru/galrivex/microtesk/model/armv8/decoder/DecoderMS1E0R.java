package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E0R;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This class unambiguously identifies MS1E0R instructions using predefined
 * image and mask values.
 */

public final class DecoderMS1E0R extends DecoderItem
{

	private static DecoderMS1E0R instance = null;

	public static DecoderMS1E0R get()
	{
		if (null == instance)
			instance = new DecoderMS1E0R();

		return instance;
	}

	private DecoderMS1E0R()
	{
		// The image is 000+0111+1000+010 over 14 masked bits, the decode fields in order.
		super(14, true, "00001111000010",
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
		// Reset because get() returns the same instance on every call.
		resetPosition();

		// Identifies instruction using image and mask.
		if ( !matchNextOpc(image, BitVector.valueOf("000" , 2, 3)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("0111" , 2, 4)) )
			return null;

		if ( !matchNextOpc(image, BitVector.valueOf("1000" , 2, 4)) )
			return null;

		// 010 differs from DecoderMS1E0W (011). The leading 000, rather than 100, separates it
		// from the MS12 decoders.
		if ( !matchNextOpc(image, BitVector.valueOf("010" , 2, 3)) )
			return null;

        return newResult(new MS1E0R());
	}
}

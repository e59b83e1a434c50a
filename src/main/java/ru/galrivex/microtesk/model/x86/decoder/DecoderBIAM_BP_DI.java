/*
 * Decoder for the BIAM_BP_DI mode, which reads no fields. It is built with size 0 and a null
 * pattern and mask. decode() only runs isOpcMatch and resets the position, then returns a new
 * BIAM_BP_DI.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.BIAM_BP_DI;

public final class DecoderBIAM_BP_DI extends DecoderItem
{
	private static DecoderBIAM_BP_DI instance = null;

	public static DecoderBIAM_BP_DI get()
	{
		if (null == instance)
		{
			instance = new DecoderBIAM_BP_DI();
		}

		return instance;
	}
	
	private DecoderBIAM_BP_DI()
	{
		super(0, true, null, null);
	}

	public DecoderResult decode(BitVector image)
	{
		if (!isOpcMatch(image))
		{
			return null;
		}
		resetPosition();
		
		return newResult(new BIAM_BP_DI());
	}
}

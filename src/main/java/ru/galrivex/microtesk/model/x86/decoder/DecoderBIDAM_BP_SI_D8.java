/*
 * Decodes the BIDAM_BP_SI_D8 mode from one TypeDefs.SBYTE immediate, used as the displacement as
 * it is. It passes size 8 to the constructor, against 16 for the two-byte D16 form.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BP_SI_D8;

public final class DecoderBIDAM_BP_SI_D8 extends DecoderItem
{
	private static DecoderBIDAM_BP_SI_D8 instance = null;

	public static DecoderBIDAM_BP_SI_D8 get()
	{
		if (null == instance)
		{
			instance = new DecoderBIDAM_BP_SI_D8();
		}

		return instance;
	}
	
	private DecoderBIDAM_BP_SI_D8()
	{
		super(8, true, null, null);
	}

	public DecoderResult decode(BitVector image)
	{
		if (!isOpcMatch(image))
		{
			return null;
		}
		resetPosition();
		
		Immediate disp = null;
			
		// This single read is the whole of the decoding; no further bytes are combined with it.
		disp = readNextImmediate(image, TypeDefs.SBYTE);
			
		return newResult(new BIDAM_BP_SI_D8(
				disp
		));
	}
}

/*
 * Decodes the BIDAM_BP_SI_D16 mode by joining two byte immediates into one WORD displacement, with
 * the first read as the low byte. For example, reads of 0xCD then 0xAB give 0xABCD.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BP_SI_D16;

public final class DecoderBIDAM_BP_SI_D16 extends DecoderItem
{
	private static DecoderBIDAM_BP_SI_D16 instance = null;

	public static DecoderBIDAM_BP_SI_D16 get()
	{
		if (null == instance)
		{
			instance = new DecoderBIDAM_BP_SI_D16();
		}

		return instance;
	}
	
	private DecoderBIDAM_BP_SI_D16()
	{
		super(16, true, null, null);
	}

	public DecoderResult decode(BitVector image)
	{
		if (!isOpcMatch(image))
		{
			return null;
		}
		// The rewind matters because this shared instance keeps its read position between calls.
		resetPosition();
		
		Immediate disp = new Immediate(TypeDefs.WORD);
		// The low half comes first: the bytes fill bits 7..0 and then bits 15..8, in read order.
		disp.access().bitField(7, 0).store(readNextImmediate(image, TypeDefs.BYTE).access().load());
		disp.access().bitField(15, 8).store(readNextImmediate(image, TypeDefs.BYTE).access().load());
		
		return newResult(new BIDAM_BP_SI_D16(disp));
	}
}

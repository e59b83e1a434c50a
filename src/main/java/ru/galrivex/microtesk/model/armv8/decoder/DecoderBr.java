/*
 * Recognises a 32-bit word whose only free bits are a five-bit register field and builds a br on
 * that REG. decode checks three opcode pieces, reads rn, then requires five trailing zeros.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.br;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBr extends DecoderItem 
{
	private static DecoderBr instance = null;
	
	public static DecoderBr get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBr();
		}
		
		return instance;
	}

	private DecoderBr() 
	{
		super(
			32, 
			true, 
			"11010110000111110000000000000000",
			"11111111111111111111110000011111");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		REG rn = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("110101100", 2, 9)))
			return null;
		
		// The bits 00 here separate br from blr, which expects 01 in this spot.
		if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("11111000000", 2, 11)))
			return null;
		
		rn = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rn) return null;
		
		// The final five bits must all be zero, matching the all-ones tail of the mask.
		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
			return null;
		
		return newResult(new br(rn));
	}
}

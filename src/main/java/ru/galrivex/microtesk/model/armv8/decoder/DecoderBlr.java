/*
 * Recognises a 32-bit word whose only free bits are a five-bit register field and builds a blr on
 * that REG. decode checks three opcode pieces, reads rn, then requires five trailing zeros.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.blr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBlr extends DecoderItem 
{
	private static DecoderBlr instance = null;
	
	public static DecoderBlr get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBlr();
		}
		
		return instance;
	}

	private DecoderBlr() 
	{
		super(
			32, 
			true, 
			"11010110001111110000000000000000",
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
		
		// The bits 01 here distinguish blr from br, which expects 00 in this spot.
		if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("11111000000", 2, 11)))
			return null;
		
		// The mask leaves positions 22 to 26, counted from the left of the pattern string, free,
		// and that is where rn is read.
		rn = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rn) return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
			return null;
		
		return newResult(new blr(rn));
	}
}

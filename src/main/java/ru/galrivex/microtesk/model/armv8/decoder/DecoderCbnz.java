/*
 * Recognises a 32-bit word whose top eight bits are 10110101 and builds a cbnz from a branch
 * offset and a REG. The mask leaves the remaining 24 bits to DecoderBRANCH_OFFSET_IMM19 and
 * DecoderREG, which are read in encoding order, and a failed read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.cbnz;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderCbnz extends DecoderItem 
{
	private static DecoderCbnz instance = null;
	
	public static DecoderCbnz get() 
	{
		if (null == instance) 
		{
			instance = new DecoderCbnz();
		}
		
		return instance;
	}

	private DecoderCbnz() 
	{
		super(
			32, 
			true, 
			"10110101000000000000000000000000",
			"11111111000000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		REG rt = null;
		IsaPrimitive imm19 = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("10110101", 2, 8)))
			return null;
		
		// The offset is read before the register because it comes first in the word, even though
		// cbnz takes the register first.
		imm19 = readNextPrimitive(image, DecoderBRANCH_OFFSET_IMM19.get());
		if (null == imm19) return null;
		
		rt = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rt) return null;
		
		return newResult(new cbnz(rt, imm19));
	}
}

/*
 * Recognises a 32-bit word whose top eight bits are 10110100 and builds a cbz from a branch offset
 * and a REG. The mask leaves the remaining 24 bits to DecoderBRANCH_OFFSET_IMM19 and DecoderREG,
 * which are read in encoding order, and a failed read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.cbz;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderCbz extends DecoderItem 
{
	private static DecoderCbz instance = null;
	
	public static DecoderCbz get() 
	{
		if (null == instance) 
		{
			instance = new DecoderCbz();
		}
		
		return instance;
	}

	private DecoderCbz() 
	{
		super(
			32, 
			true, 
			"10110100000000000000000000000000",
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
		
		// This differs from DecoderCbnz's 10110101 only in the last bit, which is what separates
		// cbz from cbnz.
		if (!matchNextOpc(image, BitVector.valueOf("10110100", 2, 8)))
			return null;
		
		imm19 = readNextPrimitive(image, DecoderBRANCH_OFFSET_IMM19.get());
		if (null == imm19) return null;
		
		rt = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rt) return null;
		
		// The arguments are passed as register then offset, the reverse of the order they were
		// read.
		return newResult(new cbz(rt, imm19));
	}
}

/*
 * Recognises a 32-bit word whose top eight bits are 00110101 and builds a cbnz_32 from a branch
 * offset and a REG_32. The mask leaves the remaining 24 bits to DecoderBRANCH_OFFSET_IMM19 and
 * DecoderREG_32, which are read in encoding order, and a failed read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.cbnz_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderCbnz_32 extends DecoderItem 
{
	private static DecoderCbnz_32 instance = null;
	
	public static DecoderCbnz_32 get() 
	{
		if (null == instance) 
		{
			instance = new DecoderCbnz_32();
		}
		
		return instance;
	}

	private DecoderCbnz_32() 
	{
		super(
			32, 
			true, 
			"00110101000000000000000000000000",
			"11111111000000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		REG_32 rt = null;
		IsaPrimitive imm19 = null;
		
		// A leading 0 instead of DecoderCbnz's 1 selects the REG_32 form; the rest of the opcode
		// is the same.
		if (!matchNextOpc(image, BitVector.valueOf("00110101", 2, 8)))
			return null;
		
		imm19 = readNextPrimitive(image, DecoderBRANCH_OFFSET_IMM19.get());
		if (null == imm19) return null;
		
		// The offset decoder is shared with DecoderCbnz; only the register reader changes to
		// DecoderREG_32.
		rt = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rt) return null;
		
		return newResult(new cbnz_32(rt, imm19));
	}
}

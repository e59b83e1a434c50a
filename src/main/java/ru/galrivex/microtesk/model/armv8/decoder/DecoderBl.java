/*
 * Recognises a 32-bit word whose top six bits are 100101 and builds a bl from the rest of the
 * word. The mask fixes only those six bits and leaves 26 bits for DecoderBRANCH_OFFSET_IMM26, and
 * a null from that reader aborts the decode.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.op.bl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBl extends DecoderItem 
{
	private static DecoderBl instance = null;
	
	public static DecoderBl get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBl();
		}
		
		return instance;
	}

	private DecoderBl() 
	{
		super(
			32, 
			true, 
			"10010100000000000000000000000000",
			"11111100000000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		IsaPrimitive imm26 = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("100101", 2, 6)))
			return null;
		
		// Unlike a plain immediate, the offset comes from a sub-decoder that can fail, so it is
		// null-checked.
		imm26 = readNextPrimitive(image, DecoderBRANCH_OFFSET_IMM26.get());
		if (null == imm26) return null;
		
		return newResult(new bl(imm26));
	}
}

/*
 * Recognises a 32-bit word made of an 11-bit opcode, a 16-bit immediate and a zero five-bit tail,
 * and builds a brk from the immediate. Only the opcode and the tail can reject the word, because
 * the immediate is read without a null check.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.brk;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBrk extends DecoderItem 
{
	private static DecoderBrk instance = null;
	
	public static DecoderBrk get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBrk();
		}
		
		return instance;
	}
	
	private DecoderBrk() 
	{
		super(
			32, 
			true, 
			"11010100001000000000000000000000",
			"11111111111000000000000000011111");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		Immediate imm16 = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("11010100001", 2, 11)))
			return null;
		
		// The mask leaves 16 bits free between the opcode and the tail, and they are read as a
		// TypeDefs.HWORD value.
		imm16 = readNextImmediate(image, TypeDefs.HWORD);
		
		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
			return null;
		
		return newResult(new brk(imm16));
	}
}

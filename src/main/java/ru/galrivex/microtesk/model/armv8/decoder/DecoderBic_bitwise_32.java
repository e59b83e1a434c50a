/*
 * Recognises a 32-bit word that fits the opcode pattern and mask below and builds a bic_bitwise_32
 * from three REG_32 operands and two immediates. Fields are read left to right in pattern-string
 * order. Any opcode mismatch or failed register read yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.bic_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBic_bitwise_32 extends DecoderItem 
{
	private static DecoderBic_bitwise_32 instance = null;
	
	public static DecoderBic_bitwise_32 get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBic_bitwise_32();
		}
		
		return instance;
	}

	private DecoderBic_bitwise_32() 
	{
		super(
			32, 
			true, 
			"00001010001000000000000000000000",
			"11111111001000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		// Takes the field from bit 0 to getMaxImageSize() - 1, which here is bits 0 to 31.
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		REG_32 rd = null;
		REG_32 rn = null;
		REG_32 rm = null;
		Immediate shift = null;
		Immediate imm6 = null;
		
		// The leading bit is 0 here, the only opcode bit that differs from DecoderBic_bitwise; the
		// opcode check above already required it.
		if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("0001010", 2, 7)))
			return null;
		
		shift = readNextImmediate(image, Type.CARD(2));
		
		// This single 1 bit between shift and rm is also fixed by the mask.
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		
		rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rm)
		  return null;
		
		imm6 = readNextImmediate(image, Type.CARD(6));
			
		rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rn)
		  return null;
		
		rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rd)
		  return null;
		
		return newResult(new bic_bitwise_32(rd, rn, rm, shift, imm6));
	}
}

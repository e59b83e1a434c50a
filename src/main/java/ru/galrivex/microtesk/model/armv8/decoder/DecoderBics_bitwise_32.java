/*
 * Recognises a 32-bit word that fits the opcode pattern and mask below and builds a
 * bics_bitwise_32 from three REG_32 operands and two immediates. Fields are read left to right in
 * pattern-string order. Any opcode mismatch or failed register read yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.bics_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBics_bitwise_32 extends DecoderItem 
{
	private static DecoderBics_bitwise_32 instance = null;
	
	public static DecoderBics_bitwise_32 get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBics_bitwise_32();
		}
		
		return instance;
	}

	private DecoderBics_bitwise_32() 
	{
		super(
			32, 
			true, 
			"01101010001000000000000000000000",
			"11111111001000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		REG_32 rd = null;
		REG_32 rn = null;
		REG_32 rm = null;
		Immediate shift = null;
		Immediate imm6 = null;
		
		// A leading 0 selects the REG_32 form; together with the following 1101010, the first
		// eight bits must read 01101010.
		if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("1101010", 2, 7)))
			return null;
		
		shift = readNextImmediate(image, Type.CARD(2));
		
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		
		rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rm)
		  return null;
		
		// imm6 sits between rm and rn and is six bits wide, so bits 000011 would read as 3.
		imm6 = readNextImmediate(image, Type.CARD(6));
			
		rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rn)
		  return null;
		
		rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
		if (null == rd)
		  return null;
		
		// Reached only when every opcode check and all three register reads succeed.
		return newResult(new bics_bitwise_32(rd, rn, rm, shift, imm6));
	}
}

/*
 * Recognises a 32-bit word that fits the opcode pattern and mask below and builds a bic_bitwise
 * from three REG operands and two immediates. decode reads the fields left to right in the order
 * they appear in the pattern string. Any opcode mismatch or failed register read yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.bic_bitwise;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBic_bitwise extends DecoderItem 
{
	private static DecoderBic_bitwise instance = null;
	
	/**
	 * Built on the first call and reused after that, so all callers share this instance and its
	 * read position.
	 */
	public static DecoderBic_bitwise get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBic_bitwise();
		}
		
		return instance;
	}

	private DecoderBic_bitwise() 
	{
		super(
			32, 
			true, 
			"10001010001000000000000000000000",
			"11111111001000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		// Needed because the shared instance keeps its field position between calls.
		resetPosition();
		
		REG rd = null;
		REG rn = null;
		REG rm = null;
		Immediate shift = null;
		Immediate imm6 = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("0001010", 2, 7)))
			return null;
		
		// Two-bit field after the opcode; for bits 01, shift reads as 1. imm6 is read the same way
		// but with six bits.
		shift = readNextImmediate(image, Type.CARD(2));
		
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		
		rm = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rm)
		  return null;
		
		imm6 = readNextImmediate(image, Type.CARD(6));
			
		rn = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rn)
		  return null;
		
		rd = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rd)
		  return null;
		
		return newResult(new bic_bitwise(rd, rn, rm, shift, imm6));
	}
}

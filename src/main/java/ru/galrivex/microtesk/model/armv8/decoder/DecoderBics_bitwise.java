/*
 * Recognises a 32-bit word that fits the opcode pattern and mask below and builds a bics_bitwise
 * from three REG operands and two immediates. decode walks the fields left to right in
 * pattern-string order. Any opcode mismatch or failed register read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.bics_bitwise;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBics_bitwise extends DecoderItem 
{
	private static DecoderBics_bitwise instance = null;
	
	public static DecoderBics_bitwise get() 
	{
		if (null == instance) 
		{
			instance = new DecoderBics_bitwise();
		}
		
		return instance;
	}

	private DecoderBics_bitwise() 
	{
		super(
			32, 
			true, 
			"11101010001000000000000000000000",
			"11111111001000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector img) 
	{
		if (!isOpcMatch(img))
			return null;
		
		BitVector image = img.field(0, getMaxImageSize() - 1);

		resetPosition();
		
		REG rd = null;
		REG rn = null;
		REG rm = null;
		Immediate shift = null;
		Immediate imm6 = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		
		// These seven bits, 1101010, differ from the bic decoders' 0001010 in their top two bits,
		// which is what separates bics from bic.
		if (!matchNextOpc(image, BitVector.valueOf("1101010", 2, 7)))
			return null;
		
		shift = readNextImmediate(image, Type.CARD(2));
		
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		
		// Register fields are read in encoding order rm, rn, rd, but the bics_bitwise constructor
		// takes them as rd, rn, rm.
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
		
		return newResult(new bics_bitwise(rd, rn, rm, shift, imm6));
	}
}

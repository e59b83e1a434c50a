/*
 * Decodes a 16-bit ALU instruction by reading, in order, an ALU command, a left operand, a fixed
 * 00 separator and a right operand, then builds alu_instr from the three primitives. Each read
 * continues where the last one stopped, so the calls must keep the image's field order.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.cpu.op.alu_instr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAlu_instr extends DecoderItem {

	private static DecoderAlu_instr instance = null;
	
	public static DecoderAlu_instr get() {
		if (null == instance)
			instance = new DecoderAlu_instr();
		
		return instance;
	}
	
	private DecoderAlu_instr() {
		// The value string is all zeros and the mask's only ones are at the ninth and tenth
		// characters, so this pre-check fixes just the two separator bits.
		super(16, true, "0000000000000000", "0000000011000000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive command = null;
		IsaPrimitive op1 = null;
		IsaPrimitive op2 = null;
		
		command = readNextPrimitive(image, DecoderALU.get());
		if (null == command)
			return null;
				
		op1 = readNextPrimitive(image, DecoderOPRNDL.get());
		if (null == op1)
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
			return null;
		
		op2 = readNextPrimitive(image, DecoderOPRNDR.get());
		if (null == op2)
			return null;
		
		return newResult(new alu_instr(command, op1, op2));			
	}	
}

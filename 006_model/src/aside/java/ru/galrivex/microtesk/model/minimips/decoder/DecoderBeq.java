/*
 * Decodes a 32-bit image into a beq operation: after the six-bit opcode 000100, it reads two REG
 * operands and then a branch offset. Each operand comes from the singleton of the matching
 * sub-decoder. If any one of them fails to decode, decode returns null instead of a partial
 * result.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.beq;

public final class DecoderBeq extends DecoderItem {

	private static DecoderBeq instance = null;

	public static DecoderBeq get() {
		if (null == instance)
			instance = new DecoderBeq();
		
		return instance;
	}

	private DecoderBeq() {
		// The mask string has ones only in its first six characters, so only the opcode 000100 is
		// fixed; the register and offset fields are left free.
		super(32, true, "00010000000000000000000000000000", "11111100000000000000000000000000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG rs = null;
		REG rt = null;
		IsaPrimitive offset = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("000100", 2, 6)))
			return null;
		
		rs = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rs)
			return null;

		rt = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rt)
			return null;
		
		offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
		if (null == offset)
			return null;
		
		return newResult(new beq(rs, rt, offset));			
	}
}

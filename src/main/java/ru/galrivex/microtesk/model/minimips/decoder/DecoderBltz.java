/*
 * Decodes a 32-bit bltz from opcode 000001, a source register, the field 00000 and a branch
 * offset, and builds bltz from the register and the offset.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bltz;

public final class DecoderBltz extends DecoderItem {

	private static DecoderBltz instance = null;

	public static DecoderBltz get() {
		if (null == instance)
			instance = new DecoderBltz();
		
		return instance;
	}

	private DecoderBltz() {
		// Opcode 000001 is shared with bgez and bltzal, so the five characters fixed after the
		// register field decide the instruction, and here they are 00000.
		super(32, true, "00000100000000000000000000000000", "11111100000111110000000000000000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		REG rs = null;
		IsaPrimitive offset = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6)))
			return null;
		
		rs = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rs)
			return null;
		
		// The field is checked again in decode, so an image carrying 00001 or 10000 at this point
		// gets null from this decoder.
		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
			return null;
		
		offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
		if (null == offset)
			return null;
		
		return newResult(new bltz(rs, offset));
	}
}

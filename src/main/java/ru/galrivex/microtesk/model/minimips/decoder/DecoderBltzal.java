/*
 * Decodes a 32-bit bltzal from opcode 000001, a source register, the field 10000 and a branch
 * offset, and builds bltzal from the register and offset. If either of them fails to read, decode
 * returns null.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bltzal;

public final class DecoderBltzal extends DecoderItem {

	private static DecoderBltzal instance = null;

	public static DecoderBltzal get() {
		if (null == instance)
			instance = new DecoderBltzal();
		
		return instance;
	}

	private DecoderBltzal() {
		// The value has a 1 at the twelfth character, the first bit of the five-bit field after
		// the register; under the mask, that bit separates it from bltz (00000) and bgez (00001).
		super(32, true, "00000100000100000000000000000000", "11111100000111110000000000000000");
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
		
		if (!matchNextOpc(image, BitVector.valueOf("10000", 2, 5)))
			return null;
		
		offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
		if (null == offset)
			return null;
		
		return newResult(new bltzal(rs, offset));
	}
}

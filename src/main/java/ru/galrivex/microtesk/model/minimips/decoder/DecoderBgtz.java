/*
 * Decodes a 32-bit bgtz from opcode 000111, a source register, a required 00000 field and a branch
 * offset, and builds bgtz from the register and the offset. If either the register or the offset
 * fails to decode, decode returns null.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bgtz;

public final class DecoderBgtz extends DecoderItem {

	private static DecoderBgtz instance = null;

	public static DecoderBgtz get() {
		if (null == instance)
			instance = new DecoderBgtz();
		
		return instance;
	}

	private DecoderBgtz() {
		// The mask's ones cover the six opcode characters and the five characters after the
		// register field, and the value puts 000111 and 00000 in those places.
		super(32, true, "00011100000000000000000000000000", "11111100000111110000000000000000");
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
		
		if (!matchNextOpc(image, BitVector.valueOf("000111", 2, 6)))
			return null;
		
		rs = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rs)
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
			return null;
		
		offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
		if (null == offset)
			return null;
		
		return newResult(new bgtz(rs, offset));
	}
}

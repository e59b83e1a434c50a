/*
 * Recognizes the two-bit code 01 as the SUB operation, which carries no operands.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.cpu.op.SUB;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSUB extends DecoderItem {

	private static DecoderSUB instance = null;
	
	public static DecoderSUB get() {
		if (null == instance)
			instance = new DecoderSUB();
		
		return instance;
	}
	
	private DecoderSUB() {
		// Value 01 with mask 11 fixes both bits and sets this code apart from ADD's 00 and MOV's
		// 10.
		super(2, true, "01", "11");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
			return null;
		
		return newResult(new SUB());
	}	
}

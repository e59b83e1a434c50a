/*
 * Recognizes the two-bit code 00 as the ADD operation, which carries no operands.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.cpu.op.ADD;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderADD extends DecoderItem {

	private static DecoderADD instance = null;
	
	public static DecoderADD get() {
		if (null == instance)
			instance = new DecoderADD();
		
		return instance;
	}
	
	private DecoderADD() {
		// Value 00 with mask 11 fixes both bits; DecoderSUB and DecoderMOV use the same mask with
		// 01 and 10, so the three codes never overlap.
		super(2, true, "00", "11");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
			return null;
		
		return newResult(new ADD());
	}	
}

/*
 * Recognizes the two-bit code 10 as the MOV operation, which carries no operands.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.cpu.op.MOV;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMOV extends DecoderItem {

	private static DecoderMOV instance = null;
	
	public static DecoderMOV get() {
		if (null == instance)
			instance = new DecoderMOV();
		
		return instance;
	}
	
	private DecoderMOV() {
		// Both mask bits are set, so only 10 passes; with the same mask, DecoderADD takes 00 and
		// DecoderSUB takes 01.
		super(2, true, "10", "11");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2)))
			return null;
		
		return newResult(new MOV());
	}	
}

/*
 * Decodes a ten-bit jump, the prefix 01 followed by a target that DecoderJ_ADDR decodes, into a J
 * operation; a target that fails to decode makes decode return null.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.cpu.op.J;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderJ extends DecoderItem {

	private static DecoderJ instance = null;
	
	public static DecoderJ get() {
		if (null == instance)
			instance = new DecoderJ();
		
		return instance;
	}
	
	private DecoderJ() {
		// The mask fixes only the first two characters, matching the 01 checked again in decode,
		// which leaves eight bits for the target.
		super(10, true, "0100000000", "1100000000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive target = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
			return null;
		
		target = readNextPrimitive(image, DecoderJ_ADDR.get());
		if (null == target)
			return null;
		
		return newResult(new J(target));
	}
	
}

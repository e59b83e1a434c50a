/*
 * Decodes a six-bit image into a MEM mode whose value is the whole image read as Type.CARD(6).
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.cpu.mode.MEM;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMEM extends DecoderItem {

	private static DecoderMEM instance = null;
	
	public static DecoderMEM get() {
		if (null == instance)
			instance = new DecoderMEM();
		
		return instance;
	}
	
	private DecoderMEM() {
		// Like DecoderIMM, it passes no opcode or mask strings and has the same six-bit width, so
		// only the value type read in decode sets the two apart.
		super(6, true, null, null);
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		Immediate i = null;
		
		i = readNextImmediate(image, Type.CARD(6));
		
		return newResult(new MEM(i));
	}
	
}

/*
 * Decodes a six-bit image into an IMM addressing mode whose value is the whole image read as
 * Type.INT(6).
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.cpu.mode.IMM;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderIMM extends DecoderItem {

	private static DecoderIMM instance = null;

	public static DecoderIMM get() {
		if (null == instance)
			instance = new DecoderIMM();
		
		return instance;
	}
	
	private DecoderIMM() {
		// No opcode or mask strings are passed, and decode matches no prefix before reading the
		// value.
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
		
		// DecoderMEM reads the same six bits as Type.CARD(6), so the two modes differ only in the
		// data type given to the value.
		i = readNextImmediate(image, Type.INT(6));
		
		return newResult(new IMM(i));
	}
	
}

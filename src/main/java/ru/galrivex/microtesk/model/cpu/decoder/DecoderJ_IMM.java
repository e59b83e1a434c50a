/*
 * Decodes an eight-bit image into a J_IMM mode holding the value read as TypeDefs.INDEX.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.cpu.mode.J_IMM;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderJ_IMM extends DecoderItem {

	private static DecoderJ_IMM instance = null;
	
	public static DecoderJ_IMM get() {
		if (null == instance)
			instance = new DecoderJ_IMM();
		
		return instance;
	}
	
	private DecoderJ_IMM() {
		// Eight bits is what remains of DecoderJ's ten-bit image after its two-bit prefix, the
		// part where that decoder reads its target.
		super(8, true, null, null);
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		Immediate value = null;
		
		// As in the other immediate decoders, the result of this read is not checked for null.
		value = readNextImmediate(image, TypeDefs.INDEX);
		
		return newResult(new J_IMM(value));
	}
	
}

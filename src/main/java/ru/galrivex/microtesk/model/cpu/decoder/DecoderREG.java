/*
 * Decodes a six-bit register operand, a fixed 00 prefix followed by a register index read as
 * TypeDefs.NIBBLE, into a REG mode.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.cpu.mode.REG;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderREG extends DecoderItem {

	private static DecoderREG instance = null;

	public static DecoderREG get() {
		if (null == instance)
			instance = new DecoderREG();
		
		return instance;
	}
	
	private DecoderREG() {
		// Mask 110000 fixes only the two leading characters, both zero.
		super(6, true, "000000", "110000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		Immediate i = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
			return null;
		
		// The index comes from the four bits after the prefix; for example, the image 001010
		// passes the prefix check and leaves 1010 to read.
		i = readNextImmediate(image, TypeDefs.NIBBLE);
		
		return newResult(new REG(i));
	}
}

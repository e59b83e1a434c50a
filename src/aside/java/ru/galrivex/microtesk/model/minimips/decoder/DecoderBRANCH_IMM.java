/*
 * Decodes a 16-bit image into a BRANCH_IMM addressing mode that holds the whole field as a
 * TypeDefs.SHORT immediate.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_IMM;

public final class DecoderBRANCH_IMM extends DecoderItem {

	private static DecoderBRANCH_IMM instance = null;

	public static DecoderBRANCH_IMM get() {
		if (null == instance)
			instance = new DecoderBRANCH_IMM();
		
		return instance;
	}
	
	private DecoderBRANCH_IMM() {
		// No opcode or mask strings are passed, and decode matches no opcode before reading the
		// value.
		super(16, true, null, null);
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		Immediate imm = null;
		// Unlike the primitive reads in the instruction decoders, this immediate read has no null
		// check, so its result goes straight into BRANCH_IMM.
		imm = readNextImmediate(image, TypeDefs.SHORT);
		
		return newResult(new BRANCH_IMM(imm));
	}
}

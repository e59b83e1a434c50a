/*
 * Decodes a 3-bit register field into an R16 addressing mode. The whole field is read as one
 * immediate of type TypeDefs.INDEX, and it is used as the register operand by the 16-bit
 * instruction decoders.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;

public final class DecoderR16 extends DecoderItem {
	private static DecoderR16 instance = null;

	public static DecoderR16 get() {
		if (null == instance) {
			instance = new DecoderR16();
		}
		return instance;
	}

	private DecoderR16() {
		super(3, true, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		Immediate imm = null;
		// The index is read in one step, so the field's bits are kept as they appear in the image.
		imm = readNextImmediate(image, TypeDefs.INDEX);

		return newResult(new ru.galrivex.microtesk.model.x86.mode.R16 (imm));
	}

}

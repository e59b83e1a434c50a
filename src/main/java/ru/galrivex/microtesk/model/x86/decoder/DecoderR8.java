/*
 * Decodes a 3-bit field into an R8 addressing mode. The first bit is read as a one-bit value, and
 * the next two bits are stored as the low bits of an INDEX immediate.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;

public final class DecoderR8 extends DecoderItem {
	private static DecoderR8 instance = null;

	public static DecoderR8 get() {
		if (null == instance) {
			instance = new DecoderR8();
		}
		return instance;
	}

	private DecoderR8() {
		super(3, true, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		Immediate imm1 = null;
		Immediate imm2 = null;
		// The image is the byte bit (low or high) and then the low two bits of the register index.
		imm2 = readNextImmediate(image, TypeDefs.BIT);
		imm1 = new Immediate(TypeDefs.INDEX);
		// The 2-bit value is stored into bits 1..0 of the INDEX immediate. For the field 110, imm2
		// gets 1 and the low two bits of imm1 get 10.
		imm1.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access().load());

		return newResult(new ru.galrivex.microtesk.model.x86.mode.R8 (imm1, imm2));
	}

}

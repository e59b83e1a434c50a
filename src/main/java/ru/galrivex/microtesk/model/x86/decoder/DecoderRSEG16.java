/*
 * Decodes the segment-register field used by the push and pop segment forms into an RSEG16 mode.
 * It reads two bits and stores them into bits 1..0 of an INDEX immediate.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;

public final class DecoderRSEG16 extends DecoderItem {
	private static DecoderRSEG16 instance = null;

	public static DecoderRSEG16 get() {
		if (null == instance) {
			instance = new DecoderRSEG16();
		}
		return instance;
	}

	private DecoderRSEG16() {
		super(3, false, null, null);
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		Immediate imm = null;
		// The segment field is two bits wide, the width of the RSEG16 image.
		imm = new Immediate(TypeDefs.INDEX);
		// The two bits fill only bits 1..0 of the index; for the field 10, the stored low bits are
		// 10.
		imm.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access().load());

		return newResult(new ru.galrivex.microtesk.model.x86.mode.RSEG16 (imm));
	}

}

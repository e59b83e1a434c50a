/*
 * Decodes the REG_32 form of the movz encoding into a movz_32 operation. After the opcode check,
 * DecoderMix produces one primitive whose imm and hw fields become operands, and DecoderREG_32
 * reads rd. A null from either read rejects the image, so every result carries all three operands.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.armv8.op.movz_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMovz_32 extends DecoderItem {
	private static DecoderMovz_32 instance = null;

	public static DecoderMovz_32 get() {
		if (null == instance)
			instance = new DecoderMovz_32();
		return instance;
	}

	private DecoderMovz_32() {
		super(
			32,
			true,
			"01010010100000000000000000000000",
			"11111111100000000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG_32 rd = null; 	Immediate imm = null; 	Immediate hw = null; 
		// No literal is matched after the reset; the nine fixed bits are verified only by
		// isOpcMatch. The mix read precedes rd.
		mix mix_instance = (mix)readNextPrimitive(image, DecoderMix.get());
		if (null == mix_instance)
			return null;
		imm = mix_instance.imm;
		hw = mix_instance.hw;
		rd = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
		if (null == rd)
			return null;
		return newResult(new movz_32(rd, imm, hw));
	}
}

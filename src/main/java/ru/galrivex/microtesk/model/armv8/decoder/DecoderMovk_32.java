/*
 * Decodes the REG_32 form of the movk encoding into a movk_32 operation. After the opcode check,
 * DecoderMix yields one primitive whose imm and hw are copied out, and DecoderREG_32 reads rd. A
 * null from either read rejects the image, so a result always carries all three operands.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.armv8.op.movk_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMovk_32 extends DecoderItem {
	private static DecoderMovk_32 instance = null;

	public static DecoderMovk_32 get() {
		if (null == instance)
			instance = new DecoderMovk_32();
		return instance;
	}

	private DecoderMovk_32() {
		super(
			32,
			true,
			"01110010100000000000000000000000",
			"11111111100000000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG_32 rd = null; 	Immediate imm = null; 	Immediate hw = null; 
		// isOpcMatch alone verifies the fixed bits here; mix is read first because rd comes after
		// it in the field order.
		mix mix_instance = (mix)readNextPrimitive(image, DecoderMix.get());
		if (null == mix_instance)
			return null;
		imm = mix_instance.imm;
		hw = mix_instance.hw;
		rd = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
		if (null == rd)
			return null;
		return newResult(new movk_32(rd, imm, hw));
	}
}

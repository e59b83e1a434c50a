/*
 * Decodes one move-wide encoding into a movk operation with a REG destination, an immediate and a
 * hw value. After the opcode check, DecoderMix reads a single primitive that carries both imm and
 * hw, and DecoderREG then reads rd. A failed read at either step returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.armv8.op.movk;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMovk extends DecoderItem {
	private static DecoderMovk instance = null;

	public static DecoderMovk get() {
		if (null == instance)
			instance = new DecoderMovk();
		return instance;
	}

	private DecoderMovk() {
		super(
			32,
			true,
			"11110010100000000000000000000000",
			"11111111100000000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG rd = null; 	Immediate imm = null; 	Immediate hw = null; 
		// No literal is matched after the reset; isOpcMatch alone checks the nine fixed bits. The
		// mix primitive is read before rd, which follows the field order.
		mix mix_instance = (mix)readNextPrimitive(image, DecoderMix.get());
		if (null == mix_instance)
			return null;
		imm = mix_instance.imm;
		hw = mix_instance.hw;
		rd = (REG)readNextPrimitive(image, DecoderREG.get());
		if (null == rd)
			return null;
		return newResult(new movk(rd, imm, hw));
	}
}

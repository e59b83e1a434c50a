/*
 * Decodes one move-wide encoding into a movn operation with a REG destination, an immediate and a
 * hw value. After the opcode check, DecoderMix supplies one primitive from which imm and hw are
 * taken, and DecoderREG reads rd. Any failed read returns null instead of a partial result.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.armv8.op.movn;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMovn extends DecoderItem {
	private static DecoderMovn instance = null;

	public static DecoderMovn get() {
		if (null == instance)
			instance = new DecoderMovn();
		return instance;
	}

	private DecoderMovn() {
		super(
			32,
			true,
			"10010010100000000000000000000000",
			"11111111100000000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG rd = null; 	Immediate imm = null; 	Immediate hw = null; 
		// No literal is re-matched after the reset; the fixed bits rely on isOpcMatch alone. imm
		// and hw come from one mix read, ahead of rd.
		mix mix_instance = (mix)readNextPrimitive(image, DecoderMix.get());
		if (null == mix_instance)
			return null;
		imm = mix_instance.imm;
		hw = mix_instance.hw;
		rd = (REG)readNextPrimitive(image, DecoderREG.get());
		if (null == rd)
			return null;
		return newResult(new movn(rd, imm, hw));
	}
}

/*
 * Decodes one move-wide encoding into a movz operation with a REG destination, an immediate and a
 * hw value. After the opcode check, a single DecoderMix read gives both imm and hw, and DecoderREG
 * reads rd. A null from either read ends decoding with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.armv8.op.movz;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMovz extends DecoderItem {
	private static DecoderMovz instance = null;

	public static DecoderMovz get() {
		if (null == instance)
			instance = new DecoderMovz();
		return instance;
	}

	private DecoderMovz() {
		super(
			32,
			true,
			"11010010100000000000000000000000",
			"11111111100000000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG rd = null; 	Immediate imm = null; 	Immediate hw = null; 
		// isOpcMatch alone checks the fixed bits; mix is read before rd to follow the field order.
		mix mix_instance = (mix)readNextPrimitive(image, DecoderMix.get());
		if (null == mix_instance)
			return null;
		imm = mix_instance.imm;
		hw = mix_instance.hw;
		rd = (REG)readNextPrimitive(image, DecoderREG.get());
		if (null == rd)
			return null;
		return newResult(new movz(rd, imm, hw));
	}
}

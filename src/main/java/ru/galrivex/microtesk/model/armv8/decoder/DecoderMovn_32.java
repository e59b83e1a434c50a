/*
 * Decodes the REG_32 form of the movn encoding into a movn_32 operation. After the opcode check,
 * DecoderMix returns one primitive that carries imm and hw, and DecoderREG_32 then reads rd.
 * Either read returning null makes decode return null, so a result never has a missing operand.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.armv8.op.movn_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMovn_32 extends DecoderItem {
	private static DecoderMovn_32 instance = null;

	public static DecoderMovn_32 get() {
		if (null == instance)
			instance = new DecoderMovn_32();
		return instance;
	}

	private DecoderMovn_32() {
		super(
			32,
			true,
			"00010010100000000000000000000000",
			"11111111100000000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG_32 rd = null; 	Immediate imm = null; 	Immediate hw = null; 
		// The fixed nine bits are verified only by isOpcMatch. The mix read comes first so that rd
		// is taken from the bits after it.
		mix mix_instance = (mix)readNextPrimitive(image, DecoderMix.get());
		if (null == mix_instance)
			return null;
		imm = mix_instance.imm;
		hw = mix_instance.hw;
		rd = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
		if (null == rd)
			return null;
		return newResult(new movn_32(rd, imm, hw));
	}
}

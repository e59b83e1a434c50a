package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dinsm;

/**
 * This class is a decoder item corresponding to the {@code dinsm} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dinsm
 */

public final class DecoderDinsm extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDinsm instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDinsm get() {
		if (null == instance) {
			instance = new DecoderDinsm();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDinsm() {
		// This differs from dins only in the low six bits, 000101 instead of 000111, so the masked
		// check alone tells the two apart.
		super(32, true, "01111100000000000000000000000101", "11111100000000000000000000111111");
	}

	/** {@inheritDoc} */

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		// The shared instance keeps its read position between calls; without this reset a second
		// decode would start mid-image.
		resetPosition();
		TempVars vars__ = TempVars.newFactory().create();
		R rt = null;
		R rs = null;
		Immediate pos = null;
		Immediate size = null;

		if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
			return null;
		}
		// The encoding holds rs before rt, the reverse of the dinsm argument order.
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// The field before pos holds pos + size - 33.
		final Immediate msb = readNextImmediate(image, Type.CARD(5));
		pos = readNextImmediate(image, Type.CARD(5));
		if (!matchNextOpc(image, BitVector.valueOf("000101", 2, 6))) {
			return null;
		}
		size = new Immediate(Data.zeroExtend(Type.CARD(6), msb.access().load()).add(Data.valueOf(Type.CARD(6), 33))
				.subtract(Data.zeroExtend(Type.CARD(6), pos.access().load())));

		return newResult(new dinsm(rt, rs, pos, size));
	}
}

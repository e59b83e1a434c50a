package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dinsu;

/**
 * This class is a decoder item corresponding to the {@code dinsu} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dinsu
 */

public final class DecoderDinsu extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDinsu instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDinsu get() {
		if (null == instance) {
			instance = new DecoderDinsu();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDinsu() {
		// This differs from dins and dinsm only in the low six bits (000110); the top six bits are
		// the same 011111.
		super(32, true, "01111100000000000000000000000110", "11111100000000000000000000111111");
	}

	/** {@inheritDoc} */

	@Override
	public DecoderResult decode(final BitVector image) {
		// The masked check runs before any field is read, so a non-matching image returns null
		// without moving the read position.
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();
		TempVars vars__ = TempVars.newFactory().create();
		R rt = null;
		R rs = null;
		Immediate pos = null;
		Immediate size = null;

		// isOpcMatch already checked these six bits; matching them again advances the read
		// position to rs.
		if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
			return null;
		}
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// The fields hold pos + size - 33 and pos - 32.
		final Immediate msb = readNextImmediate(image, Type.CARD(5));
		final Immediate lsb = readNextImmediate(image, Type.CARD(5));
		if (!matchNextOpc(image, BitVector.valueOf("000110", 2, 6))) {
			return null;
		}
		pos = new Immediate(Data.zeroExtend(Type.CARD(6), lsb.access().load()).add(Data.valueOf(Type.CARD(6), 32)));
		size = new Immediate(Data.zeroExtend(Type.CARD(6), msb.access().load()).subtract(Data.zeroExtend(Type.CARD(6), lsb.access().load())).add(Data.valueOf(Type.CARD(6), 1)));

		return newResult(new dinsu(rt, rs, pos, size));
	}
}

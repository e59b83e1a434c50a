package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dins;

/**
 * This class is a decoder item corresponding to the {@code dins} operation of
 * the {@code MIPS64} processor model.
 * 
 * @see dins
 */

public final class DecoderDins extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDins instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDins get() {
		if (null == instance) {
			instance = new DecoderDins();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDins() {
		// The image is 32 bits wide; bits where the mask string has a 1 must equal the same bits
		// of the opcode string, so only the top six bits (011111) and the low six bits (000111)
		// are fixed.
		super(32, true, "01111100000000000000000000000111", "11111100000000000000000000111111");
	}

	/** {@inheritDoc} */

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		// The instance is shared through get(), so the read position must be rewound before every
		// decode.
		resetPosition();
		TempVars vars__ = TempVars.newFactory().create();
		R rt = null;
		R rs = null;
		Immediate pos = null;
		Immediate size = null;

		if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
			return null;
		}
		// Fields are read in encoding order, rs before rt, although the dins constructor takes rt
		// first.
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// The field before pos holds pos + size - 1.
		final Immediate msb = readNextImmediate(image, Type.CARD(5));
		pos = readNextImmediate(image, Type.CARD(5));
		if (!matchNextOpc(image, BitVector.valueOf("000111", 2, 6))) {
			return null;
		}
		size = new Immediate(msb.access().load().subtract(pos.access().load()).add(Data.valueOf(Type.CARD(5), 1)));

		return newResult(new dins(rt, rs, pos, size));
	}
}

package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.div_fmt;

/**
 * This class is a decoder item corresponding to the {@code div_fmt} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see div_fmt
 */

public final class DecoderDiv_fmt extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDiv_fmt instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDiv_fmt get() {
		if (null == instance) {
			instance = new DecoderDiv_fmt();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDiv_fmt() {
		// Only the top six bits (010001) and the low six bits (000011) are fixed; everything
		// between is left to the field decoders.
		super(32, true, "01000100000000000000000000000011", "11111100000000000000000000111111");
	}

	/** {@inheritDoc} */

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();
		TempVars vars__ = TempVars.newFactory().create();
		IsaPrimitive op_fmt = null;
		FR fd = null;
		FR fs = null;
		FR ft = null;

		if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
			return null;
		}
		// The format field is decoded by its own item right after the prefix; a null from it
		// rejects the whole image.
		op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
		if (null == op_fmt) {
			return null;
		}
		// The encoding order is ft, fs, fd, while div_fmt takes fd, fs, ft, so the reads must not
		// follow the constructor order.
		ft = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == ft) {
			return null;
		}
		fs = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fs) {
			return null;
		}
		fd = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fd) {
			return null;
		}
		if (!matchNextOpc(image, BitVector.valueOf("000011", 2, 6))) {
			return null;
		}

		return newResult(new div_fmt(op_fmt, fd, fs, ft));
	}
}

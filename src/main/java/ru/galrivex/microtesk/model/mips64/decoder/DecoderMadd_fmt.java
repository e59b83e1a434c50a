/*
 * Decodes a 32-bit image into a madd_fmt operation. The constructor registers a fixed pattern and
 * mask; decode checks the image against them, then reads the fields in order, returning null as
 * soon as a fixed part mismatches or a field decoder yields nothing.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.madd_fmt;

/**
 * Implementation of DecoderItem named "DecoderMadd_fmt"
 */
public final class DecoderMadd_fmt extends DecoderItem {
	private static DecoderMadd_fmt instance = null;

	/**
	 * @brief Getter for DecoderItem named "DecoderMadd_fmt" singleton.
	 */
	public static DecoderMadd_fmt get() {
		if ( null == instance ) {
			instance = new DecoderMadd_fmt();
		}
		return instance;
	}

	// Initialization of DecoderItem named "DecoderMadd_fmt"
	private DecoderMadd_fmt() {
		// The mask fixes bits 31..26 to 010011 and bits 5..3 to 100; the 20 bits between them and
		// the low 3 bits are left to the register and format decoders.
		super(32, true,
		"01001100000000000000000000100000",
		"11111100000000000000000000111000");
	}

	@Override
	public DecoderResult decode(BitVector image) {
		if ( !isOpcMatch(image) ) {
			return null;
		}
		resetPosition();
		final TempVars vars__ = TempVars.newFactory().create();
		IsaPrimitive op_fmt = null; FR fd = null; FR fr = null; FR fs = null; FR ft = null;
		if ( !matchNextOpc(image, BitVector.valueOf("010011", 2, 6)) ) {
			return null;
		}
		// Registers are read as laid out, fr then ft, fs, fd, but passed to madd_fmt as (op_fmt,
		// fd, fr, fs, ft); reordering these reads would swap operands.
		fr = (FR)readNextPrimitive(image, DecoderFR.get());
		if ( null == fr ) {
			return null;
		}
		ft = (FR)readNextPrimitive(image, DecoderFR.get());
		if ( null == ft ) {
			return null;
		}
		fs = (FR)readNextPrimitive(image, DecoderFR.get());
		if ( null == fs ) {
			return null;
		}
		fd = (FR)readNextPrimitive(image, DecoderFR.get());
		if ( null == fd ) {
			return null;
		}
		if ( !matchNextOpc(image, BitVector.valueOf("100", 2, 3)) ) {
			return null;
		}
		op_fmt = readNextPrimitive(image, DecoderFMT3_FORMAT.get());
		if ( null == op_fmt ) {
			return null;
		}
		return newResult(new madd_fmt(op_fmt, fd, fr, fs, ft));
	}
}

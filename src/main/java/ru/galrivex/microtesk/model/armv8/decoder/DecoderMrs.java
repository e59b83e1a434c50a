/*
 * Decodes one encoding that has a system-register operand and a REG into an mrs operation. After
 * the mask check, decode matches the same 12-bit literal again. It then reads the system-register
 * operand with DecoderSYSREG and rt with DecoderREG from the 20 remaining bits, in that order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.mrs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMrs extends DecoderItem {
	private static DecoderMrs instance = null;

	public static DecoderMrs get() {
		if (null == instance)
			instance = new DecoderMrs();
		return instance;
	}

	private DecoderMrs() {
		super(
			32,
			true,
			"11010101001100000000000000000000",
			"11111111111100000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		REG rt = null; 	IsaPrimitive sys_reg = null; 
		// This literal repeats the mask's fixed run. It differs from DecoderMsr's only in its last
		// four bits: 0011 here, 0001 there.
		if (!matchNextOpc(image, BitVector.valueOf("110101010011", 2, 12)))
			return null;
		// sys_reg is kept as a plain IsaPrimitive, and only the null check guards it.
		sys_reg = readNextPrimitive(image, DecoderSYSREG.get());
		if (null == sys_reg)
			return null;
		rt = (REG)readNextPrimitive(image, DecoderREG.get());
		if (null == rt)
			return null;
		// The operation takes rt first, which is the reverse of the order in which the fields were
		// read.
		return newResult(new mrs(rt, sys_reg));
	}
}

/*
 * Decodes lea_r16label from a 24-bit image made of the 5-bit opcode 10111, a register field read
 * by DecoderR16 and an immediate of type TypeDefs.SWORD. The opcode match, register read and
 * immediate read must run in this order because each one advances the shared read position.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.lea_r16label;

public final class DecoderLea_r16label extends DecoderItem
{
	private static DecoderLea_r16label instance = null;

	public static DecoderLea_r16label get()
	{
		if (null == instance)
			instance = new DecoderLea_r16label();
		return instance;
	}

	private DecoderLea_r16label()
	{
		// Only the first five bits are covered by the mask, so every register and immediate value
		// passes isOpcMatch; the remaining 19 bits are left to the field readers.
		super(24, true,
			"101110000000000000000000",
			"111110000000000000000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R16 op1 = null;
		Immediate rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5)))
			return null;
		op1 = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == op1)
			return null;
		// The immediate takes its bits from wherever the position stands after the register field,
		// and this read is the last before the result is built.
		rel = readNextImmediate(image, TypeDefs.SWORD);

		return newResult(new lea_r16label(op1, rel));
	}
}

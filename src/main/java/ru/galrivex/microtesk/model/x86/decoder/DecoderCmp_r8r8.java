/*
 * Turns a 16-position image that begins 0011100011 into a cmp_r8r8 operation with two R8 operands.
 * decode() checks the opcode, rewinds, re-matches the prefix and reads two operands through
 * DecoderR8. Any failed step returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.cmp_r8r8;

public final class DecoderCmp_r8r8 extends DecoderItem
{
	private static DecoderCmp_r8r8 instance = null;

	public static DecoderCmp_r8r8 get()
	{
		if (null == instance)
		{
			instance = new DecoderCmp_r8r8();
		}

		return instance;
	}
	
	private DecoderCmp_r8r8()
	{
		// The prefix 0011100011 fills the ten positions that the mask sets to 1. It differs from
		// the Adc, Add and And prefixes in several places, not just one.
		super(16, true, "0011100011000000", "1111111111000000");
	}

	public DecoderResult decode(BitVector image)
	{
		if (!isOpcMatch(image))
		{
			return null;
		}
		
		// The rewind keeps this shared instance from carrying over a read position from an earlier
		// call.
		resetPosition();
		
		R8 op1, op2;
		
		op1 = null; op2 = null;
			
		if (!matchNextOpc(image, BitVector.valueOf(
				"0011100011",
				2,
				10
		)))
		{
			return null;
		}
		op1 = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == op1) return null;			
		op2 = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == op2) return null;
			
		// op1 and op2 go to cmp_r8r8 in read order.
		return newResult(new cmp_r8r8(
				op1, op2
		));
	}
}

/*
 * Decodes a 32-bit word into a mulhw_general operation, taking its three register fields and its
 * last bit. After the superclass pattern check, decode walks the word from the left: opcode
 * 011111, three registers through DecoderR, a single 0 bit, the 9-bit field 001001011, then a
 * one-bit Rc_op. Any mismatch or failed register read returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulhw_general;

public final class DecoderMulhw_general extends DecoderItem 
{
    private static DecoderMulhw_general instance = null;

    /**
     * Created on the first call and reused afterwards.
     */
    public static DecoderMulhw_general get()
    {
        if (null == instance)
            instance = new DecoderMulhw_general();
        return instance;
    }

    private DecoderMulhw_general() 
    {
        // The mask ends in 0 at position 31, the last character, so words ending in either bit
        // pass and that bit is left for Rc_op.
        super(32, true, "01111100000000000000000010010110", "11111100000000000000011111111110");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        // Sets the start of the left-to-right walk that each matchNext and readNext call below
        // advances.
        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        Immediate Rc_op = null;
        R rd = null;
        R ra = null;
        R rb = null;

        if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
            return null;

        rd = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rd)
            return null;

        ra = (R)readNextPrimitive(image, DecoderR.get());
        if (null == ra)
            return null;

        rb = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rb)
            return null;

        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
            return null;

        if (!matchNextOpc(image, BitVector.valueOf("001001011", 2, 9)))
            return null;

        // The fixed and flag fields take 6 + 1 + 9 + 1 = 17 bits, leaving 15 bits of the 32 for
        // the three register reads.
        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult(new mulhw_general(Rc_op,rd,ra,rb));
    }
}

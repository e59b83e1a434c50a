/*
 * Decodes an SBB_R16R16 instruction from a bit image, or returns null when the image does not fit.
 * decode checks the superclass pattern, resets the position, matches a ten-bit opcode, then reads
 * two register fields through DecoderGPR16 and wraps both in a new SBB_R16R16.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.op.SBB_R16R16;

public final class DecoderSBB_R16R16 extends DecoderItem
{
    // The singleton instance.

    private static DecoderSBB_R16R16 instance = null;

    public static DecoderSBB_R16R16 get()
    {
        if ( null == instance )
            instance = new DecoderSBB_R16R16();

        return instance;
    }

    // Private constructor of the singleton class.

    private DecoderSBB_R16R16()
    {
        // The first ten characters of the first string repeat the opcode matched in decode, and
        // the second string has ones in just those ten places.
        super(16, true, "0001101111000000", "1111111111000000");
    }

    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) ) return null;
        resetPosition();

        GPR16 op1 = null;
        GPR16 op2 = null;

        if ( !matchNextOpc(image, BitVector.valueOf("0001101111",  2,  10)) )
            return null;

        op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op1 )
            return null;

        op2 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op2 )
            return null;

        return newResult(new SBB_R16R16(op1, op2));
    }
}

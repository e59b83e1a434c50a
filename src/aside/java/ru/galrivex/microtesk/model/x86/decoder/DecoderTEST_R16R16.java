/*
 * Recognises a TEST_R16R16 instruction and builds the operation from its two register operands.
 * The checks run in sequence: the pattern test, the ten-bit opcode, then two DecoderGPR16 reads.
 * The first check that fails makes decode return null instead of a partial result.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.op.TEST_R16R16;

public final class DecoderTEST_R16R16 extends DecoderItem
{
    // The singleton instance.

    private static DecoderTEST_R16R16 instance = null;

    public static DecoderTEST_R16R16 get()
    {
        if ( null == instance )
            instance = new DecoderTEST_R16R16();

        return instance;
    }

    // Private constructor of the singleton class.

    private DecoderTEST_R16R16()
    {
        // Only the leading ten positions of the second string are ones, and the pattern's
        // remaining six characters are zeros.
        super(16, true, "1000010111000000", "1111111111000000");
    }

    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) ) return null;
        resetPosition();

        GPR16 op1 = null;
        GPR16 op2 = null;

        if ( !matchNextOpc(image, BitVector.valueOf("1000010111",  2,  10)) )
            return null;

        op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op1 )
            return null;

        op2 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op2 )
            return null;

        return newResult(new TEST_R16R16(op1, op2));
    }
}

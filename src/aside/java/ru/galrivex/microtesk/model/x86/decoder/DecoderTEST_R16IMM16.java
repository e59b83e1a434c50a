/*
 * Decodes a 32-bit image into a TEST_R16IMM16 operation. A lazily created shared decoder checks
 * the fixed opcode bits, then reads a GPR16 operand and an IMM16 operand in turn, returning null
 * as soon as any step fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.op.TEST_R16IMM16;

public final class DecoderTEST_R16IMM16 extends DecoderItem
{
    // The singleton instance.

    private static DecoderTEST_R16IMM16 instance = null;

    public static DecoderTEST_R16IMM16 get()
    {
        if ( null == instance )
            instance = new DecoderTEST_R16IMM16();

        return instance;
    }

    // Private constructor of the singleton class.

    private DecoderTEST_R16IMM16()
    {
        // The mask's 13 leading ones cover exactly the 13 opcode bits matched again in decode; the
        // other 19 bits are left to the operands.
        super(32, true, "11110111110000000000000000000000", "11111111111110000000000000000000");
    }

    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) ) return null;
        resetPosition();

        GPR16 op1 = null;
        IMM16 op2 = null;

        if ( !matchNextOpc(image, BitVector.valueOf("1111011111000",  2,  13)) )
            return null;

        op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op1 )
            return null;

        // Read only after the register, continuing from where that read stopped.
        op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
        if ( null == op2 )
            return null;

        return newResult(new TEST_R16IMM16(op1, op2));
    }
}

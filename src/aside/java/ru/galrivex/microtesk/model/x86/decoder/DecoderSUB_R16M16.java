/*
 * Decodes a subtraction whose second operand comes from memory. After the superclass opcode check
 * it reads, in order, a three-bit opcode, a segment register, an eleven-bit opcode, a 16-bit
 * general register and a memory offset, and builds a SUB_R16M16 from the three operands. If any
 * step fails, decode returns null and no partial result is built.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.SUB_R16M16;

public final class DecoderSUB_R16M16 extends DecoderItem
{
    // The singleton instance.

    private static DecoderSUB_R16M16 instance = null;

    public static DecoderSUB_R16M16 get()
    {
        if ( null == instance )
            instance = new DecoderSUB_R16M16();

        return instance;
    }

    // Private constructor of the singleton class.

    private DecoderSUB_R16M16()
    {
        super(41, false, null, null);
    }

    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) ) return null;
        resetPosition();

        RSEG16 seg_ovrd = null;
        GPR16 op1 = null;
        IsaPrimitive op2 = null;

        // The fixed opcode bits sit on both sides of the segment field: three bits before it and
        // eleven after, fourteen in all.
        if ( !matchNextOpc(image, BitVector.valueOf("001",  2,  3)) )
            return null;

        seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
        if ( null == seg_ovrd )
            return null;

        if ( !matchNextOpc(image, BitVector.valueOf("11000101011",  2,  11)) )
            return null;

        op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op1 )
            return null;

        // op2 is kept as IsaPrimitive without a cast, exactly as the offset decoder returns it,
        // and is passed on unchanged.
        op2 = readNextPrimitive(image, DecoderMOFFS.get());
        if ( null == op2 )
            return null;

        return newResult(new SUB_R16M16(seg_ovrd, op1, op2));
    }
}

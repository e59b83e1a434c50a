/*
 * Decodes a 3-bit constant, a segment register, an 11-bit opcode, a 16-bit general register and a
 * memory offset, read in that order, into an SBB_R16M16. A failed constant match, or a null from
 * any operand decoder, returns null without building a result.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.SBB_R16M16;

public final class DecoderSBB_R16M16 extends DecoderItem
{
    // The singleton instance.

    private static DecoderSBB_R16M16 instance = null;

    public static DecoderSBB_R16M16 get()
    {
        if ( null == instance )
            instance = new DecoderSBB_R16M16();

        return instance;
    }

    // Private constructor of the singleton class.

    private DecoderSBB_R16M16()
    {
        // Pattern and mask are null; decode itself matches the required constant bits.
        super(41, false, null, null);
    }

    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) ) return null;
        // The shared instance keeps its read position between calls, so it is reset before the
        // first field.
        resetPosition();

        RSEG16 seg_ovrd = null;
        GPR16 op1 = null;
        IsaPrimitive op2 = null;

        if ( !matchNextOpc(image, BitVector.valueOf("001",  2,  3)) )
            return null;

        seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
        if ( null == seg_ovrd )
            return null;

        // This 11-bit opcode shares its first five and last three bits with the other
        // segment-prefixed register-offset decoders here; the three bits in between are 011.
        if ( !matchNextOpc(image, BitVector.valueOf("11000011011",  2,  11)) )
            return null;

        op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
        if ( null == op1 )
            return null;

        op2 = readNextPrimitive(image, DecoderMOFFS.get());
        if ( null == op2 )
            return null;

        // Operands are passed in read order: segment, register, offset.
        return newResult(new SBB_R16M16(seg_ovrd, op1, op2));
    }
}

/*
 * Decodes a 16-bit image whose first thirteen bits are 1111111011001 into a dec_r8 with one R8
 * operand. decode checks the opcode, rewinds the shared read position, consumes the thirteen fixed
 * bits and then reads the register field with DecoderR8. A failed match or a null register read
 * returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.dec_r8;

public final class DecoderDec_r8 extends DecoderItem
{
    private static DecoderDec_r8 instance = null;        

    public static DecoderDec_r8 get()
    {
        if(null == instance)
            instance = new DecoderDec_r8();

        return instance;
    }

    private DecoderDec_r8()
    {
        // The mask fixes thirteen bits and leaves the last three open for the register field.
        super(16, true, "1111111011001000", "1111111111111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        R8 op1 = null;

        // This literal repeats the first thirteen bits of the pattern; matching it moves the read
        // position onto the register field.
        if(!matchNextOpc(image, BitVector.valueOf("1111111011001", 2, 13)))
            return null;

        op1 = (R8)readNextPrimitive(image, DecoderR8.get());
        if(null == op1)
            return null;

        return newResult(new dec_r8(op1));
    }
}

/*
 * Decodes a 16-bit image whose first thirteen bits are 1111011111110 into a div_r16 with one R16
 * operand. decode checks the opcode, rewinds the shared read position, consumes the fixed bits and
 * reads the register with DecoderR16. A failed match or a null register read returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.div_r16;

public final class DecoderDiv_r16 extends DecoderItem
{
    private static DecoderDiv_r16 instance = null;        

    public static DecoderDiv_r16 get()
    {
        if(null == instance)
            instance = new DecoderDiv_r16();

        return instance;
    }

    private DecoderDiv_r16()
    {
        // Only the last three bits are left open by the mask. The pattern differs from
        // DecoderDiv_r8 at string position 7.
        super(16, true, "1111011111110000", "1111111111111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        R16 op1 = null;

        // Matching this literal advances the read position, so the register read that follows
        // starts at the open bits.
        if(!matchNextOpc(image, BitVector.valueOf("1111011111110", 2, 13)))
            return null;

        op1 = (R16)readNextPrimitive(image, DecoderR16.get());
        if(null == op1)
            return null;

        return newResult(new div_r16(op1));
    }
}

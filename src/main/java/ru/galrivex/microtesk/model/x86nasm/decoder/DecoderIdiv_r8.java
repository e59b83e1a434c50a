/*
 * Decodes a 16-bit image whose first thirteen bits are 1111011011111 into an idiv_r8 with one R8
 * operand. decode checks the opcode, rewinds the shared read position, consumes the fixed bits and
 * reads the register with DecoderR8. A failed match or a null register read returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.idiv_r8;

public final class DecoderIdiv_r8 extends DecoderItem
{
    private static DecoderIdiv_r8 instance = null;        

    public static DecoderIdiv_r8 get()
    {
        if(null == instance)
            instance = new DecoderIdiv_r8();

        return instance;
    }

    private DecoderIdiv_r8()
    {
        // Only the last three bits are open. The pattern differs from DecoderDiv_r8 at string
        // position 12.
        super(16, true, "1111011011111000", "1111111111111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        R8 op1 = null;

        // Matching this literal advances the read position past the opcode bits, onto the register
        // field.
        if(!matchNextOpc(image, BitVector.valueOf("1111011011111", 2, 13)))
            return null;

        op1 = (R8)readNextPrimitive(image, DecoderR8.get());
        if(null == op1)
            return null;

        return newResult(new idiv_r8(op1));
    }
}

/*
 * Decodes a 16-bit image into sbb_r16r16: the 10 fixed bits 0001101111, then two 3-bit R16 fields,
 * which is 10+3+3 bits. decode checks the image with isOpcMatch and keeps its first 16 bits. It
 * then re-matches the fixed bits and reads the two registers in order through DecoderR16, giving
 * null if any step fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.sbb_r16r16;

public final class DecoderSbb_r16r16 extends DecoderItem
{
    private static DecoderSbb_r16r16 instance = null;

    public static DecoderSbb_r16r16 get()
    {
        if (null == instance)
        {
            instance = new DecoderSbb_r16r16();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |               SBB register r/m, register mode (from r/m)              |
    // |-----------------------------------------------------------------------|

    private DecoderSbb_r16r16()
    {
        // The mask has ten ones, covering exactly the fixed bits, and the six register bits go
        // unchecked. The pattern differs from the sbb_r8r8 one only in its eighth bit, so the mask
        // comparison tells the two apart.
        super(16, true, "0001101111000000", "1111111111000000");


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R16 op1 = null;
        R16 op2 = null;

        if (!matchNextOpc(image, BitVector.valueOf("0001101111", 2, 10)))
            return null;

        // For 0001101111 001 011, op1 comes from 001 and op2 from 011. The order of these two
        // reads fixes which field is which operand.
        op1 = (R16) readNextPrimitive(image, DecoderR16.get());
        if (null == op1)
            return null;
        op2 = (R16) readNextPrimitive(image, DecoderR16.get());
        if (null == op2)
            return null;

        return newResult(new sbb_r16r16(op1, op2));
    }
}

/*
 * Decodes a 24-bit image into test_r8i8: the 13 fixed bits 1111011011000, a 3-bit R8 field, and
 * the 24-13-3 = 8 bits left over for DecoderIMM8. Once isOpcMatch passes, decode keeps the first
 * 24 bits and re-matches the fixed prefix. It then reads the register and the immediate in that
 * order, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.test_r8i8;

public final class DecoderTest_r8i8 extends DecoderItem
{
    private static DecoderTest_r8i8 instance = null;

    public static DecoderTest_r8i8 get()
    {
        if (null == instance)
        {
            instance = new DecoderTest_r8i8();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                 TEST register r/m,immediate mode (from r/m)            |
    // |-----------------------------------------------------------------------|

    private DecoderTest_r8i8()
    {
        // Thirteen ones in the mask check only the fixed prefix. The 11 operand bits are zero in
        // both strings and go unchecked.
        super(24, true, "111101101100000000000000", "111111111111100000000000");


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R8 op1 = null;
        IMM8 op2 = null;

        if (!matchNextOpc(image, BitVector.valueOf("1111011011000", 2, 13)))
            return null;

        // The R8 field sits right after the 13-bit prefix, taking bits 14 to 16, and DecoderR8
        // splits it into a byte bit and a two-bit index.
        op1 = (R8) readNextPrimitive(image, DecoderR8.get());
        if (null == op1)
            return null;
        // Because the immediate is read after the register, its 8 bits begin at the 17th bit of
        // the image.
        op2 = (IMM8) readNextPrimitive(image, DecoderIMM8.get());
        if (null == op2)
            return null;

        return newResult(new test_r8i8(op1, op2));
    }
}

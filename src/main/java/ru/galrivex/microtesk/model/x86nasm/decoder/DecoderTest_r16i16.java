/*
 * Decodes a 32-bit image into test_r16i16: the 13 fixed bits 1111011111000, a 3-bit R16 field, and
 * the 32-13-3 = 16 bits left over for DecoderIMM16. Once isOpcMatch passes, decode keeps the first
 * 32 bits and re-matches the fixed prefix. It then reads the register and the immediate in that
 * order, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.test_r16i16;

public final class DecoderTest_r16i16 extends DecoderItem
{
    private static DecoderTest_r16i16 instance = null;

    public static DecoderTest_r16i16 get()
    {
        if (null == instance)
        {
            instance = new DecoderTest_r16i16();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                TEST register r/m,immediate mode (from r/m)             |
    // |-----------------------------------------------------------------------|

    private DecoderTest_r16i16()
    {
        // Thirteen ones in the mask check only the fixed prefix. The register and immediate bits
        // are zero in both strings and go unchecked.
        super(32, true, "11110111110000000000000000000000", "11111111111110000000000000000000");


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R16 op1 = null;
        IMM16 op2 = null;

        if (!matchNextOpc(image, BitVector.valueOf("1111011111000", 2, 13)))
            return null;

        // The register is read right after the 13-bit prefix, so it takes bits 14 to 16 of the
        // image.
        op1 = (R16) readNextPrimitive(image, DecoderR16.get());
        if (null == op1)
            return null;
        // Because the immediate is read only after the register, its bits begin at the 17th bit of
        // the image.
        op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
        if (null == op2)
            return null;

        return newResult(new test_r16i16(op1, op2));
    }
}

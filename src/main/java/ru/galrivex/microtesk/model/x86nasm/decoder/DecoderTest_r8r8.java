/*
 * Decodes a 16-bit image into test_r8r8: the 10 fixed bits 1000010011, then two 3-bit R8 fields,
 * which is 10+3+3 bits. decode checks the image with isOpcMatch and keeps its first 16 bits. It
 * then re-matches the fixed bits and reads both registers in order through DecoderR8, returning
 * null at the first failure.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.test_r8r8;

public final class DecoderTest_r8r8 extends DecoderItem
{
    private static DecoderTest_r8r8 instance = null;

    public static DecoderTest_r8r8 get()
    {
        if (null == instance)
        {
            instance = new DecoderTest_r8r8();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                 TEST register r/m,register mode (from r/m)             |
    // |-----------------------------------------------------------------------|

    private DecoderTest_r8r8()
    {
        // Ten ones in the mask check only the fixed bits. Its eighth bit is 0 where the
        // test_r16r16 pattern has 1, and that one bit separates the byte and word forms.
        super(16, true, "1000010011000000", "1111111111000000");


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R8 op1 = null;
        R8 op2 = null;

        if (!matchNextOpc(image, BitVector.valueOf("1000010011", 2, 10)))
            return null;

        // For 1000010011 101 010, op1 is read from 101 and op2 from 010. Each field goes through
        // DecoderR8 as a byte bit plus a two-bit index.
        op1 = (R8) readNextPrimitive(image, DecoderR8.get());
        if (null == op1)
            return null;
        op2 = (R8) readNextPrimitive(image, DecoderR8.get());
        if (null == op2)
            return null;

        return newResult(new test_r8r8(op1, op2));
    }
}

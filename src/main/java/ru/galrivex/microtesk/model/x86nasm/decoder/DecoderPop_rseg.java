/*
 * Decodes a 9-bit image laid out as 000, a 3-bit RSEG16 field, then 111, into a pop_rseg
 * operation. One shared instance comes from get, created on the first call and reused after.
 * decode checks the image with isOpcMatch and keeps its first 9 bits. It then reads the pieces in
 * order from a position reset at the start, and returns null as soon as any piece fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.model.x86nasm.op.pop_rseg;

public final class DecoderPop_rseg extends DecoderItem
{
    private static DecoderPop_rseg instance = null;

    public static DecoderPop_rseg get()
    {
        if (null == instance)
        {
            instance = new DecoderPop_rseg();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                            POP mode                                   |
    // |-----------------------------------------------------------------------|

    private DecoderPop_rseg()
    {
        // The 9 matches the 3+3+3 bits that decode reads.
        super(9, false, null, null);


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // The position is reset here so that the three reads below start at the first bit,
        // whatever an earlier call left behind.
        resetPosition();

        RSEG16 dst = null;

        if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
            return null;

        // For the bits 000 010 111, DecoderRSEG16 builds the operand from the middle 010. A null
        // from it means the register field did not decode.
        dst = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
        if (null == dst)
            return null;

        // The trailing 111 is checked only after the register, so its 3 bits are the last of the
        // 9.
        if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3)))
            return null;

        return newResult(new pop_rseg(dst));
    }
}

/*
 * Decodes a 9-bit image laid out as 000, a 3-bit RSEG16 field, then 110, into a push_rseg
 * operation. One shared instance comes from get, created on the first call and reused after.
 * decode checks the image with isOpcMatch and keeps its first 9 bits. It then reads the pieces in
 * order from a position reset at the start, and returns null at the first piece that fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.model.x86nasm.op.push_rseg;

public final class DecoderPush_rseg extends DecoderItem
{
    private static DecoderPush_rseg instance = null;

    public static DecoderPush_rseg get()
    {
        if (null == instance)
        {
            instance = new DecoderPush_rseg();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                            PUSH mode                                  |
    // |-----------------------------------------------------------------------|

    private DecoderPush_rseg()
    {
        // The 9 matches the 3+3+3 bits that decode reads.
        super(9, false, null, null);


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // The position is reset here so that the reads below begin at the first bit rather than
        // where an earlier call stopped.
        resetPosition();

        RSEG16 src = null;

        if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
            return null;

        // For the bits 000 011 110, DecoderRSEG16 builds the operand from the middle 011.
        src = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
        if (null == src)
            return null;

        // The trailing 110 is what separates this layout from the pop_rseg one, which ends in 111
        // around the same register field.
        if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
            return null;

        return newResult(new push_rseg(src));
    }
}

/*
 * Decodes a 16-bit image into xchg_r16r16: the 10 fixed bits 1000011111, then two 3-bit R16
 * fields, which is 10+3+3 bits. decode checks the image with isOpcMatch and keeps its first 16
 * bits. It then re-matches the fixed bits and reads dst and then src through DecoderR16, giving
 * null if any step fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.xchg_r16r16;

public final class DecoderXchg_r16r16 extends DecoderItem
{
    private static DecoderXchg_r16r16 instance = null;

    public static DecoderXchg_r16r16 get()
    {
        if (null == instance)
        {
            instance = new DecoderXchg_r16r16();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |              XCHG register r/m,register mode (from r/m)                |
    // |-----------------------------------------------------------------------|

    private DecoderXchg_r16r16()
    {
        // The ten ones in the mask cover exactly the fixed bits, so the last six bits, which hold
        // both registers, are left unchecked.
        super(16, true, "1000011111000000", "1111111111000000");


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R16 dst = null;
        R16 src = null;

        if (!matchNextOpc(image, BitVector.valueOf("1000011111", 2, 10)))
            return null;

        // For 1000011111 001 100, dst comes from 001 and src from 100. Swapping these two reads
        // would swap the operands passed to xchg_r16r16.
        dst = (R16) readNextPrimitive(image, DecoderR16.get());
        if (null == dst)
            return null;
        src = (R16) readNextPrimitive(image, DecoderR16.get());
        if (null == src)
            return null;

        return newResult(new xchg_r16r16(dst, src));
    }
}

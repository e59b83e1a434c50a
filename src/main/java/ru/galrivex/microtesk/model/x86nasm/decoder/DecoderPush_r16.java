package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.push_r16;

/**
 * Decodes push_r16 as the 5 fixed bits 01010 followed by a 3-bit R16 field, which is 8 bits in all.
 */
public final class DecoderPush_r16 extends DecoderItem
{
    private static DecoderPush_r16 instance = null;

    public static DecoderPush_r16 get()
    {
        if (null == instance)
        {
            instance = new DecoderPush_r16();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                         PUSH register mode                            |
    // |-----------------------------------------------------------------------|

    private DecoderPush_r16()
    {
        // The five leading ones in the mask cover exactly the fixed 01010. The last three bits hold
        // the register and are left unchecked.
        super(8, true, "01010000", "11111000");


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R16 src = null;

        if (!matchNextOpc(image, BitVector.valueOf("01010", 2, 5)))
            return null;

        src = (R16) readNextPrimitive(image, DecoderR16.get());
        if (null == src)
            return null;

        return newResult(new push_r16(src));
    }
}

/*
 * Turns a 3-bit segment register field into an RSEG16 operand that holds one INDEX immediate. The
 * push_rseg and pop_rseg decoders reach it through readNextPrimitive with DecoderRSEG16.get(), so
 * this one shared instance serves the register field of both layouts.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;

public final class DecoderRSEG16 extends DecoderItem
{
    private static DecoderRSEG16 instance = null;

    public static DecoderRSEG16 get()
    {
        if (null == instance)
        {
            instance = new DecoderRSEG16();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                            RSEG mode                                  |
    // |-----------------------------------------------------------------------|

    private DecoderRSEG16()
    {
        // The 3 is the width of the single field read in decode.
        super(3, true, null, null);


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        Immediate i = null;

        // The whole 3-bit field becomes the index. No check follows it, so after isOpcMatch
        // passes, a result is always returned.
        i = readNextImmediate(image, TypeDefs.INDEX);

        return newResult(new RSEG16(i));
    }
}

/*
 * Turns a 3-bit register field into an R16 operand that holds one INDEX immediate. The
 * two-register and register-immediate decoders in this package reach it through readNextPrimitive
 * with DecoderR16.get(), so this one shared instance serves every R16 field they read.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;

public final class DecoderR16 extends DecoderItem
{
    private static DecoderR16 instance = null;

    public static DecoderR16 get()
    {
        if (null == instance)
        {
            instance = new DecoderR16();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                                R16                                    |
    // |-----------------------------------------------------------------------|

    private DecoderR16()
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

        // The whole 3-bit field becomes the index. No check follows it, so once isOpcMatch passes,
        // a result is always returned.
        i = readNextImmediate(image, TypeDefs.INDEX);

        return newResult(new R16(i));
    }
}

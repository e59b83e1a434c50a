package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;

/**
 * Decodes the 3-bit R8 operand field read by the 8-bit sub, sbb and test decoders. Both operands
 * of a register pair come from this one shared instance.
 */
public final class DecoderR8 extends DecoderItem
{
    private static DecoderR8 instance = null;

    public static DecoderR8 get()
    {
        if (null == instance)
        {
            instance = new DecoderR8();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                                 R8                                    |
    // |-----------------------------------------------------------------------|

    private DecoderR8()
    {
        super(3, true, null, null);


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        Immediate i = null;
        Immediate j = null;

        // The image is the byte bit (low or high) and then the low two bits of the register index.
        // R8 takes two immediates, an INDEX and a BIT, passed in that order. R16 takes only the
        // INDEX.
        j = readNextImmediate(image, TypeDefs.BIT);
        i = new Immediate(TypeDefs.INDEX);
        i.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access().load());

        return newResult(new R8(i, j));
    }
}

/*
 * Decodes an 8-bit immediate operand into an IMM8 value. decode rewinds the shared read position,
 * reads one BYTE immediate and wraps it in a result.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;

public final class DecoderIMM8 extends DecoderItem
{
    private static DecoderIMM8 instance = null;        

    public static DecoderIMM8 get()
    {
        if(null == instance)
            instance = new DecoderIMM8();

        return instance;
    }

    private DecoderIMM8()
    {
        // No opcode pattern or mask is passed, so the whole image is the immediate.
        super(8, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        Immediate i = null;

        // BYTE is used here, whereas the D8 displacement decoders read SBYTE.
        i = readNextImmediate(image, TypeDefs.BYTE);

        return newResult(new IMM8(i));
    }
}

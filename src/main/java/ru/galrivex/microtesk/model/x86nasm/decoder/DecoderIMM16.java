/*
 * Decodes a 16-bit immediate operand into an IMM16 value. decode rewinds the shared read position,
 * reads one WORD immediate and wraps it in a result.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;

public final class DecoderIMM16 extends DecoderItem
{
    private static DecoderIMM16 instance = null;        

    public static DecoderIMM16 get()
    {
        if(null == instance)
            instance = new DecoderIMM16();

        return instance;
    }

    private DecoderIMM16()
    {
        // No opcode pattern or mask is passed, so every image bit is the immediate.
        super(16, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        Immediate i = null;

        // The value is taken in one WORD read, unlike the D16 displacement decoders, which
        // assemble the value from two BYTE reads.
        i = readNextImmediate(image, TypeDefs.WORD);

        return newResult(new IMM16(i));
    }
}

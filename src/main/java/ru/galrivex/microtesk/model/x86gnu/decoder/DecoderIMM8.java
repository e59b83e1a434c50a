/*
 * Decodes an 8-bit immediate operand by reading the image as one BYTE and wrapping it in IMM8.
 * get() creates one instance on first use and returns it afterwards. decode first rejects images
 * that fail isOpcMatch, then resets the read position and reads the value.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;

public final class DecoderIMM8 extends DecoderItem
{
    private static DecoderIMM8 instance = null;

    public static DecoderIMM8 get()
    {
        if (null == instance) instance = new DecoderIMM8();
        return instance;
    }

    private DecoderIMM8()
    {
        super(8, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        Immediate imm = null;

        // Only one read happens, so the 8-bit slice produces exactly one BYTE.
        imm = readNextImmediate(image, TypeDefs.BYTE);

        return newResult(new IMM8(imm));
    }
}

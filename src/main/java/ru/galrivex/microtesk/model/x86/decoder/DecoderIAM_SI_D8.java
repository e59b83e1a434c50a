/*
 * Decodes a signed 8-bit displacement into an IAM_SI_D8 addressing mode. get() builds one shared
 * instance on first use. decode() checks the opcode pattern, keeps the first 8 bits of the image,
 * rewinds and reads one byte.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IAM_SI_D8;

public final class DecoderIAM_SI_D8 extends DecoderItem
{
    private static DecoderIAM_SI_D8 instance = null;

    public static DecoderIAM_SI_D8 get()
    {
        if (null == instance) instance = new DecoderIAM_SI_D8();
        return instance;
    }

    private DecoderIAM_SI_D8()
    {
        super(8, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        Immediate disp = null;

        // As an SBYTE the byte is signed, so 0xFE reads as -2 and 0x02 as 2.
        disp = readNextImmediate(image, TypeDefs.SBYTE);

        return newResult(new IAM_SI_D8(disp));
    }
}

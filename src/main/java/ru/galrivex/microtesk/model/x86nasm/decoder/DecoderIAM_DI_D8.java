/*
 * Decodes an image holding only a signed 8-bit displacement into an IAM_DI_D8 addressing-mode
 * value. decode rewinds the shared read position, reads one SBYTE immediate and wraps it in a
 * result.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IAM_DI_D8;

public final class DecoderIAM_DI_D8 extends DecoderItem
{
    private static DecoderIAM_DI_D8 instance = null;        

    public static DecoderIAM_DI_D8 get()
    {
        if(null == instance)
            instance = new DecoderIAM_DI_D8();

        return instance;
    }

    private DecoderIAM_DI_D8()
    {
        // No opcode pattern or mask is passed, so the whole image is the displacement.
        super(8, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        Immediate disp = null;

        // The value is read as SBYTE, so the displacement stays signed.
        disp = readNextImmediate(image, TypeDefs.SBYTE);

        return newResult(new IAM_DI_D8(disp));
    }
}

/*
 * Decodes an image holding only a signed 8-bit displacement into a BIDAM_BX_SI_D8 addressing-mode
 * value. get() builds the one shared instance on its first call and returns that same instance
 * afterwards. decode takes the low image bits, rewinds the read position, reads one SBYTE
 * immediate and wraps it in a result.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.BIDAM_BX_SI_D8;

public final class DecoderBIDAM_BX_SI_D8 extends DecoderItem
{
    private static DecoderBIDAM_BX_SI_D8 instance = null;        

    public static DecoderBIDAM_BX_SI_D8 get()
    {
        if(null == instance)
            instance = new DecoderBIDAM_BX_SI_D8();

        return instance;
    }

    private DecoderBIDAM_BX_SI_D8()
    {
        // No opcode pattern or mask is passed, so every image bit is displacement data.
        super(8, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        // The shared instance keeps its read position between calls, so the position must be
        // rewound before each decode.
        resetPosition();

        Immediate disp = null;

        disp = readNextImmediate(image, TypeDefs.SBYTE);

        return newResult(new BIDAM_BX_SI_D8(disp));
    }
}

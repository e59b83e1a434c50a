/*
 * Decodes a 16-bit displacement into an IAM_BX_D16 addressing mode. get() builds one shared
 * instance on first use. decode() checks the opcode pattern, rewinds the read position and reads
 * two bytes into one WORD.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IAM_BX_D16;

public final class DecoderIAM_BX_D16 extends DecoderItem
{
    private static DecoderIAM_BX_D16 instance = null;

    public static DecoderIAM_BX_D16 get()
    {
        if (null == instance) instance = new DecoderIAM_BX_D16();
        return instance;
    }

    private DecoderIAM_BX_D16()
    {
        super(16, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        img.field(0, getMaxImageSize() - 1);

        resetPosition();

        Immediate disp = null;

        // The WORD displacement is read from the image, low byte first.
        disp = new Immediate(TypeDefs.WORD);
        // The first byte read fills bits 7..0 and the second fills bits 15..8, so bytes 0xFE then
        // 0x01 give 0x01FE.
        disp.access().bitField(7, 0).store(readNextImmediate(img, TypeDefs.BYTE).access().load());
        disp.access().bitField(15, 8).store(readNextImmediate(img, TypeDefs.BYTE).access().load());

        return newResult(new IAM_BX_D16(disp));
    }
}

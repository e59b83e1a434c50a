/*
 * Decodes a 16-bit displacement into an IAM_DI_D16 addressing-mode value. decode rewinds the
 * shared read position, reads two BYTE immediates and assembles them into one WORD, with the first
 * byte read as the low half.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IAM_DI_D16;

public final class DecoderIAM_DI_D16 extends DecoderItem
{
    private static DecoderIAM_DI_D16 instance = null;        

    public static DecoderIAM_DI_D16 get()
    {
        if(null == instance)
            instance = new DecoderIAM_DI_D16();

        return instance;
    }

    private DecoderIAM_DI_D16()
    {
        // No opcode pattern or mask is passed, so every image bit is displacement data.
        super(16, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        Immediate disp = null;

        // The first byte read is stored in bits 7..0 and the second in bits 15..8, so the bytes
        // 0x02 then 0x01 give 0x0102.
        disp = new Immediate(TypeDefs.WORD);
        disp.access().bitField(7, 0).store(readNextImmediate(image, TypeDefs.BYTE).access().load());
        disp.access().bitField(15, 8).store(readNextImmediate(image, TypeDefs.BYTE).access().load());

        return newResult(new IAM_DI_D16(disp));
    }
}

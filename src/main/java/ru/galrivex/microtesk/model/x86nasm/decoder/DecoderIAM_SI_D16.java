/*
 * Reads two bytes from a 16-bit image and joins them, low byte first, into one word-sized
 * displacement for an IAM_SI_D16 mode. No opcode bits are matched here; only isOpcMatch gates the
 * reads.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IAM_SI_D16;

/**
 * Decoder for IAM_SI_D16: a 16-bit displacement stored low byte first.
 */
public final class DecoderIAM_SI_D16 extends DecoderItem
{
    private static DecoderIAM_SI_D16 instance = null;

    public static DecoderIAM_SI_D16 get()
    {
        if (null == instance) instance = new DecoderIAM_SI_D16();
        return instance;
    }

    private DecoderIAM_SI_D16()
    {
        super(16, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image)) return null;

        // The shared instance's cursor is rewound so that the low byte comes from the start of the
        // image.
        resetPosition();

        final Immediate low = readNextImmediate(image, TypeDefs.BYTE);
        final Immediate high = readNextImmediate(image, TypeDefs.BYTE);
        // Both bytes are widened to WORD before the shift, so the high byte lands in bits 15..8
        // and is not shifted out of an 8-bit value. For example, low 0x34 and high 0x12 give
        // 0x1234.
        final Immediate disp = new Immediate(Data.zeroExtend(TypeDefs.WORD, high.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 8)).or(Data.zeroExtend(TypeDefs.WORD, low.access().load())));

        return newResult(new IAM_SI_D16(disp));
    }
}

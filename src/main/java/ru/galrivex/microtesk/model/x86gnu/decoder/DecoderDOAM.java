/*
 * After the inherited opcode check, two byte-wide immediates are read in turn from the image and
 * combined into the word displacement of a new DOAM operand. The one instance from get() has its
 * read position reset before the first read, so the reads do not carry on from an earlier decode.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.DOAM;

/**
 * Decoder for DOAM: a 16-bit displacement stored low byte first.
 */
public final class DecoderDOAM extends DecoderItem
{
    private static DecoderDOAM instance = null;

    public static DecoderDOAM get()
    {
        if (null == instance) instance = new DecoderDOAM();
        return instance;
    }

    private DecoderDOAM()
    {
        super(16, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image)) return null;

        resetPosition();

        final Immediate low = readNextImmediate(image, TypeDefs.BYTE);
        final Immediate high = readNextImmediate(image, TypeDefs.BYTE);
        // Both bytes are zero-extended to WORD before the shift so the high byte's bits are kept:
        // high 0x12 shifted left by 8 gives 0x1200, and ORing in low 0x34 gives 0x1234.
        final Immediate disp = new Immediate(Data.zeroExtend(TypeDefs.WORD, high.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 8)).or(Data.zeroExtend(TypeDefs.WORD, low.access().load())));

        return newResult(new DOAM(disp));
    }
}

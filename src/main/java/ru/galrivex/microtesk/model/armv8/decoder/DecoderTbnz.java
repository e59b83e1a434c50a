/*
 * Decodes tbnz, whose 6-bit tested bit number is split across the image: its top bit is the
 * image's leftmost bit, and its low five bits follow a 7-bit fixed opcode. The assembled number, a
 * branch offset field from DecoderBRANCH_OFFSET_IMM14 and rt build a tbnz operation, and null is
 * returned on any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.tbnz;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderTbnz extends DecoderItem
{

    private static DecoderTbnz instance = null;

    public static DecoderTbnz get()
    {
        if (null == instance)
            instance = new DecoderTbnz();

        return instance;
    }

    private DecoderTbnz()
    {
        // The mask leaves the leftmost bit free because it carries data, not opcode.
        super(32, true, "00110111000000000000000000000000", "01111111000000000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG rt = null;
        Immediate imm = null;
        IsaPrimitive imm14 = null;

        // The tested bit number is assembled from two separate fields of the image.
        imm = new Immediate(Type.CARD(6));

        // Example: a leading 1 stored at bit 5 and a later 5-bit field 00011 stored at bits 4 to 0
        // give imm = 100011, that is 35.
        imm.access().bitField(5, 5).store(readNextImmediate(_img, Type.CARD(1)).access());

        if (!matchNextOpc(_img, BitVector.valueOf("0110111", 2, 7)))
            return null;

        imm.access().bitField(4, 0).store(readNextImmediate(_img, Type.CARD(5)).access());

        imm14 = readNextPrimitive(_img, DecoderBRANCH_OFFSET_IMM14.get());
        if (null == imm14)
            return null;

        rt = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rt)
            return null;

        return newResult(new tbnz(rt,imm,imm14));
    }
}

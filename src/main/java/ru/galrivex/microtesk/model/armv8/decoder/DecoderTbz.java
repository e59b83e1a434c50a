/*
 * Decodes tbz the same way DecoderTbnz decodes tbnz. The only differences are the last bit of the
 * 7-bit opcode, which is 0 here, and the tbz operation built from rt, the 6-bit bit number and the
 * branch offset field. Any failed match or rejected sub-field yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.tbz;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderTbz extends DecoderItem
{

    private static DecoderTbz instance = null;

    public static DecoderTbz get()
    {
        if (null == instance)
            instance = new DecoderTbz();

        return instance;
    }

    private DecoderTbz()
    {
        super(32, true, "00110110000000000000000000000000", "01111111000000000000000000000000");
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

        // The leftmost image bit is read first and becomes bit 5 of imm, so a 0 there limits the
        // number to 0 to 31.
        imm.access().bitField(5, 5).store(readNextImmediate(_img, Type.CARD(1)).access());

        if (!matchNextOpc(_img, BitVector.valueOf("0110110", 2, 7)))
            return null;

        // The five bits after the opcode fill bits 4 to 0, completing imm.
        imm.access().bitField(4, 0).store(readNextImmediate(_img, Type.CARD(5)).access());

        imm14 = readNextPrimitive(_img, DecoderBRANCH_OFFSET_IMM14.get());
        if (null == imm14)
            return null;

        // rt always comes from DecoderREG, whatever bit number was read.
        rt = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rt)
            return null;

        return newResult(new tbz(rt,imm,imm14));
    }
}

/*
 * Decodes the 32-bit-register variant of extended-register subs, returning null whenever the image
 * does not fit. It matches DecoderSubs_ex_reg step for step, except that the first pattern bit
 * must be 0 and every register comes from DecoderREG_32, so rd, rn and rm are REG_32 operands for
 * subs_ex_reg_32.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.subs_ex_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSubs_ex_reg_32 extends DecoderItem
{

    private static DecoderSubs_ex_reg_32 instance = null;

    public static DecoderSubs_ex_reg_32 get()
    {
        if (null == instance)
            instance = new DecoderSubs_ex_reg_32();

        return instance;
    }

    private DecoderSubs_ex_reg_32()
    {
        super(32, true, "01101011001000000000000000000000", "11111111111000000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;
        Immediate option = null;
        Immediate imm3 = null;

        // This single bit is the only fixed bit that differs from the 64-bit form: an image
        // starting 0 1101011001 passes here, and one starting 1 1101011001 does not.
        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("1101011001", 2, 10)))
            return null;

        rm = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rm)
            return null;

        // option and imm3 are read without a null check; only the register reads can end the
        // decode early.
        option = readNextImmediate(_img, Type.CARD(3));
        imm3 = readNextImmediate(_img, Type.CARD(3));

        rn = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rn)
            return null;

        rd = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rd)
            return null;

        return newResult(new subs_ex_reg_32(rd,rn,rm,option,imm3));
    }
}

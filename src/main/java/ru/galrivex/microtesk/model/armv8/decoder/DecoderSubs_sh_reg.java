/*
 * Decodes the 64-bit shifted-register subs form into a subs_sh_reg operation, or returns null when
 * the image does not fit. Fields are read left to right: eight fixed bits, the 2-bit shift, one
 * fixed 0, rm, the 6-bit imm6, rn and rd.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.subs_sh_reg;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSubs_sh_reg extends DecoderItem
{

    private static DecoderSubs_sh_reg instance = null;

    public static DecoderSubs_sh_reg get()
    {
        if (null == instance)
            instance = new DecoderSubs_sh_reg();

        return instance;
    }

    private DecoderSubs_sh_reg()
    {
        // The mask leaves the two shift bits free but fixes the bit right after them to 0; that
        // bit is 1 in the extended-register pattern.
        super(32, true, "11101011000000000000000000000000", "11111111001000000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG rd = null;
        REG rn = null;
        REG rm = null;
        Immediate shift = null;
        Immediate imm6 = null;

        if (!matchNextOpc(_img, BitVector.valueOf("1", 2, 1)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("1101011", 2, 7)))
            return null;

        // shift is taken as a raw 2-bit value, so bits 10 give 2, and all four values from 0 to 3
        // pass this decoder.
        shift = readNextImmediate(_img, Type.CARD(2));

        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        rm = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rm)
            return null;

        imm6 = readNextImmediate(_img, Type.CARD(6));

        rn = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rn)
            return null;

        rd = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rd)
            return null;

        return newResult(new subs_sh_reg(rd,rn,rm,shift,imm6));
    }
}

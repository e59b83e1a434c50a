/*
 * Decodes a 32-bit image as the 64-bit extended-register subs form, or returns null so a caller
 * can try another decoder. After a whole-pattern check, fields are read left to right as laid out
 * in the pattern string: 11 fixed bits, then rm, option, imm3, rn and rd, which build the
 * subs_ex_reg operation.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.subs_ex_reg;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSubs_ex_reg extends DecoderItem
{

    private static DecoderSubs_ex_reg instance = null;

    public static DecoderSubs_ex_reg get()
    {
        if (null == instance)
            instance = new DecoderSubs_ex_reg();

        return instance;
    }

    private DecoderSubs_ex_reg()
    {
        // The mask fixes the top 11 pattern bits; the last of them is 1 here and 0 in
        // DecoderSubs_sh_reg's pattern, which separates the two forms.
        super(32, true, "11101011001000000000000000000000", "11111111111000000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        // The read position lives in this shared instance, so it is rewound before every decode.
        resetPosition();

        REG rd = null;
        REG rn = null;
        REG rm = null;
        Immediate option = null;
        Immediate imm3 = null;

        if (!matchNextOpc(_img, BitVector.valueOf("1", 2, 1)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("1101011001", 2, 10)))
            return null;

        rm = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rm)
            return null;

        option = readNextImmediate(_img, Type.CARD(3));
        imm3 = readNextImmediate(_img, Type.CARD(3));

        rn = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rn)
            return null;

        rd = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rd)
            return null;

        return newResult(new subs_ex_reg(rd,rn,rm,option,imm3));
    }
}

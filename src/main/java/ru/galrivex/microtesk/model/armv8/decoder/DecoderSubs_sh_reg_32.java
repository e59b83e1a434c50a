/*
 * Decodes the 32-bit-register shifted-register subs form into subs_sh_reg_32, returning null at
 * the first field that does not fit. The layout is that of DecoderSubs_sh_reg, with a leading 0
 * instead of 1 and REG_32 registers read through DecoderREG_32. The fixed 0 after shift still sets
 * it apart from the extended-register decoders.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.subs_sh_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSubs_sh_reg_32 extends DecoderItem
{

    private static DecoderSubs_sh_reg_32 instance = null;

    public static DecoderSubs_sh_reg_32 get()
    {
        if (null == instance)
            instance = new DecoderSubs_sh_reg_32();

        return instance;
    }

    private DecoderSubs_sh_reg_32()
    {
        super(32, true, "01101011000000000000000000000000", "11111111001000000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        // Fields are read from this trimmed copy, and the position is rewound because the shared
        // instance keeps its read position between calls.
        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;
        Immediate shift = null;
        Immediate imm6 = null;

        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("1101011", 2, 7)))
            return null;

        shift = readNextImmediate(_img, Type.CARD(2));

        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        rm = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rm)
            return null;

        // imm6 is a raw 6-bit value, so every value from 0 to 63 is accepted.
        imm6 = readNextImmediate(_img, Type.CARD(6));

        rn = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rn)
            return null;

        rd = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rd)
            return null;

        return newResult(new subs_sh_reg_32(rd,rn,rm,shift,imm6));
    }
}

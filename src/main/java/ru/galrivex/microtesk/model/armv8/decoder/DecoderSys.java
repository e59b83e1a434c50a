/*
 * Decodes the sys instruction. After 13 fixed bits, the image holds a field decoded by
 * DecoderSYS_INST and a register rt, and both become operands of a sys operation. Null is returned
 * if the fixed bits differ or if either sub-decoder rejects its field.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.sys;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSys extends DecoderItem
{

    private static DecoderSys instance = null;

    public static DecoderSys get()
    {
        if (null == instance)
            instance = new DecoderSys();

        return instance;
    }

    private DecoderSys()
    {
        // Thirteen mask bits are fixed; DecoderSysl's pattern differs from this one only in the
        // eleventh, which is 0 here and 1 there.
        super(32, true, "11010101000010000000000000000000", "11111111111110000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        IsaPrimitive sys_ins = null;
        REG rt = null;

        if (!matchNextOpc(_img, BitVector.valueOf("1101010100001", 2, 13)))
            return null;

        sys_ins = readNextPrimitive(_img, DecoderSYS_INST.get());
        if (null == sys_ins)
            return null;

        rt = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rt)
            return null;

        return newResult(new sys(sys_ins,rt));
    }
}

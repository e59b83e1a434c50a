/*
 * Decodes the sysl instruction with the same field order as DecoderSys: 13 fixed bits, then the
 * DecoderSYS_INST field, then rt. It returns null when any step fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.sysl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSysl extends DecoderItem
{

    private static DecoderSysl instance = null;

    public static DecoderSysl get()
    {
        if (null == instance)
            instance = new DecoderSysl();

        return instance;
    }

    private DecoderSysl()
    {
        // The eleventh pattern bit, 1 here, is what tells this form apart from DecoderSys.
        super(32, true, "11010101001010000000000000000000", "11111111111110000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG rt = null;
        IsaPrimitive sys_ins = null;

        if (!matchNextOpc(_img, BitVector.valueOf("1101010100101", 2, 13)))
            return null;

        sys_ins = readNextPrimitive(_img, DecoderSYS_INST.get());
        if (null == sys_ins)
            return null;

        rt = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rt)
            return null;

        // The operation takes rt first and sys_ins second, the reverse of the order in which the
        // fields were read and of the sys constructor call.
        return newResult(new sysl(rt,sys_ins));
    }
}

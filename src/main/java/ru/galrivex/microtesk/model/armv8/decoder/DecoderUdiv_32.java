/*
 * Decodes the 32-bit-register udiv form into udiv_32, using the same layout as DecoderUdiv but
 * requiring a leading 0 and reading rd, rn and rm through DecoderREG_32. A null from any match or
 * register read stops the decode.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.udiv_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUdiv_32 extends DecoderItem
{

    private static DecoderUdiv_32 instance = null;

    public static DecoderUdiv_32 get()
    {
        if (null == instance)
            instance = new DecoderUdiv_32();

        return instance;
    }

    private DecoderUdiv_32()
    {
        super(32, true, "00011010110000000000100000000000", "11111111111000001111110000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        // The shared singleton keeps a read position, so it is rewound here before the first field
        // is read.
        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;

        // A leading 0 suits this decoder and a leading 1 suits DecoderUdiv; all other fixed bits
        // are the same.
        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("0011010110", 2, 10)))
            return null;

        rm = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rm)
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("00001", 2, 5)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        rn = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rn)
            return null;

        rd = (REG_32) readNextPrimitive(_img, DecoderREG_32.get());
        if (null == rd)
            return null;

        return newResult(new udiv_32(rd,rn,rm));
    }
}

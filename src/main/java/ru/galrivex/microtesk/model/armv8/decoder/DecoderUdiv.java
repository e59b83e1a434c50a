/*
 * Decodes the 64-bit udiv form into a udiv operation of rd, rn and rm, or returns null on a
 * mismatch. Reading left to right, it checks a leading 1 and 10 fixed bits, takes rm, checks six
 * more fixed bits, then takes rn and rd.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.udiv;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUdiv extends DecoderItem
{

    private static DecoderUdiv instance = null;

    public static DecoderUdiv get()
    {
        if (null == instance)
            instance = new DecoderUdiv();

        return instance;
    }

    private DecoderUdiv()
    {
        // The mask fixes the top 11 bits and the six bits after rm, which is why two fixed groups
        // are matched below.
        super(32, true, "10011010110000000000100000000000", "11111111111000001111110000000000");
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

        if (!matchNextOpc(_img, BitVector.valueOf("1", 2, 1)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("0011010110", 2, 10)))
            return null;

        rm = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rm)
            return null;

        // The matches for 00001 and 0 together cover the six fixed bits 000010 that sit between rm
        // and rn.
        if (!matchNextOpc(_img, BitVector.valueOf("00001", 2, 5)))
            return null;

        if (!matchNextOpc(_img, BitVector.valueOf("0", 2, 1)))
            return null;

        rn = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rn)
            return null;

        rd = (REG) readNextPrimitive(_img, DecoderREG.get());
        if (null == rd)
            return null;

        return newResult(new udiv(rd,rn,rm));
    }
}

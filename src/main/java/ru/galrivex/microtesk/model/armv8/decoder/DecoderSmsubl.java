/*
 * Decodes a 32-bit image into an smsubl operation with a REG destination and accumulator and
 * REG_32 sources, or returns null when any field fails. It follows the same field order as
 * DecoderSmaddl (rm, a literal bit, ra, rn, rd) and differs only in that bit 15 must be 1 instead
 * of 0.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.smsubl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   smsubl
//***************************************************************************

public final class DecoderSmsubl extends DecoderItem {
    private static DecoderSmsubl instance = null;

    public static DecoderSmsubl get () {
        if (null == instance)
            instance = new DecoderSmsubl();
        return instance;
    }

    private DecoderSmsubl () {
        // Pattern and mask differ from DecoderSmaddl only at bit 15, which is 1 here, so at most
        // one of the two decoders accepts a given word.
        super(32, true, "10011011001000001000000000000000", "11111111111000001000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img))
            return null;
        BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();
        REG rd = null;
        REG_32 rn = null;
        REG_32 rm = null;
        REG ra = null;

        if (!matchNextOpc(image, BitVector.valueOf("10011011", 2, 8))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;
        rm = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rm) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        ra = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == ra) return null;
        rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        rd = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        // Arguments follow the constructor's order rd, rn, rm, ra rather than the order in which
        // the fields were read.
        return newResult(new smsubl(rd, rn, rm, ra));
    }

}

/*
 * Decodes a 32-bit image into an smaddl operation with a REG destination and accumulator and two
 * REG_32 sources, or returns null on any mismatch. After the masked whole-word check, decode reads
 * fields from the leading bit: eleven literal bits, rm, one literal bit, ra, rn and rd. The fields
 * are read in encoding order but passed to the constructor as rd, rn, rm, ra.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.smaddl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   smaddl
//***************************************************************************

public final class DecoderSmaddl extends DecoderItem {
    private static DecoderSmaddl instance = null;

    public static DecoderSmaddl get () {
        if (null == instance)
            instance = new DecoderSmaddl();
        return instance;
    }

    private DecoderSmaddl () {
        // The mask has ones only at bits 31..21 and bit 15, so 11 + 1 = 12 fixed bits and four
        // five-bit register fields make up the 32.
        super(32, true, "10011011001000000000000000000000", "11111111111000001000000000000000");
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
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        ra = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == ra) return null;
        rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        rd = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        return newResult(new smaddl(rd, rn, rm, ra));
    }

}

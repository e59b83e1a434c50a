/*
 * Decodes a 32-bit image into an smulh operation whose three operands are all REG, returning null
 * on any mismatch. Its layout is the smull layout with 10 in place of 01 at bits 22..21. decode
 * matches eleven literal bits, reads rm, requires bit 15 to be 0 and bits 14..10 to be 11111, then
 * reads rn and rd.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.smulh;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   smulh
//***************************************************************************

public final class DecoderSmulh extends DecoderItem {
    private static DecoderSmulh instance = null;

    public static DecoderSmulh get () {
        if (null == instance)
            instance = new DecoderSmulh();
        return instance;
    }

    private DecoderSmulh () {
        // Mask zeros sit only at bits 20..16 and 9..0, the three register fields; bits 14..10 are
        // fixed to ones, so no accumulator register is read.
        super(32, true, "10011011010000000111110000000000", "11111111111000001111110000000000");
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img))
            return null;
        BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();
        REG rd = null;
        REG rn = null;
        REG rm = null;

        if (!matchNextOpc(image, BitVector.valueOf("10011011", 2, 8))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) return null;
        rm = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rm) return null;
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5))) return null;
        rn = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rn) return null;
        rd = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        return newResult(new smulh(rd, rn, rm));
    }

}

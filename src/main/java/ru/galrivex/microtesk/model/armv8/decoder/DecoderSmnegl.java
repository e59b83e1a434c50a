/*
 * Decodes a 32-bit image into an smnegl operation with a REG destination and two REG_32 sources,
 * or returns null. The encoding shares its layout with DecoderSmsubl, but the field where smsubl
 * reads ra is fixed here to 11111 and no accumulator operand is built. decode walks from the
 * leading bit: eleven literal bits, rm, a literal 1, the five ones, rn, then rd.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.smnegl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   smnegl
//***************************************************************************

public final class DecoderSmnegl extends DecoderItem {
    private static DecoderSmnegl instance = null;

    public static DecoderSmnegl get () {
        if (null == instance)
            instance = new DecoderSmnegl();
        return instance;
    }

    private DecoderSmnegl () {
        super(32, true, "10011011001000001111110000000000", "11111111111000001111110000000000");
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

        if (!matchNextOpc(image, BitVector.valueOf("10011011", 2, 8))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;
        rm = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rm) return null;
        // Bit 15 must be 1; DecoderSmull accepts the same layout with 0 here.
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        // Requiring 11111 here keeps this decoder from reading the slot as a register; these ones
        // are also set in the pattern and mask at bits 14..10.
        if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5))) return null;
        rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        rd = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        return newResult(new smnegl(rd, rn, rm));
    }

}

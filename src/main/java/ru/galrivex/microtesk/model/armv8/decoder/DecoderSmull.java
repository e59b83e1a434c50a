/*
 * Decodes a 32-bit image into an smull operation with a REG destination and two REG_32 sources, or
 * returns null. After the masked whole-word check, it matches eleven literal bits, reads rm,
 * requires a 0 at bit 15 and 11111 at bits 14..10, then reads rn and rd. Only bit 15 separates it
 * from DecoderSmnegl, and only bits 22..21 (01 against 10) from DecoderSmulh.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.smull;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   smull
//***************************************************************************

public final class DecoderSmull extends DecoderItem {
    private static DecoderSmull instance = null;

    public static DecoderSmull get () {
        if (null == instance)
            instance = new DecoderSmull();
        return instance;
    }

    private DecoderSmull () {
        super(32, true, "10011011001000000111110000000000", "11111111111000001111110000000000");
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img))
            return null;
        // Fields are read from this slice, which takes bits 0 through getMaxImageSize() - 1 of the
        // input, so higher bits, if any, are not parsed.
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
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5))) return null;
        rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        rd = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        return newResult(new smull(rd, rn, rm));
    }

}

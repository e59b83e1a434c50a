/*
 * Decodes a 32-bit image into an smc operation carrying a 16-bit immediate, returning null if the
 * image fails the pattern. The mask fixes bits 31..21 and 4..0. decode matches the eleven leading
 * literal bits, reads the immediate from the 16 bits between the two literals, then matches the
 * five trailing literal bits.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.smc;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   smc
//***************************************************************************

public final class DecoderSmc extends DecoderItem {
    private static DecoderSmc instance = null;

    public static DecoderSmc get () {
        if (null == instance)
            instance = new DecoderSmc();
        return instance;
    }

    private DecoderSmc () {
        super(32, true, "11010100000000000000000000000011", "11111111111000000000000000011111");
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img))
            return null;
        BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        Immediate imm16 = null;

        if (!matchNextOpc(image, BitVector.valueOf("11010100000", 2, 11))) return null;
        imm16 = readNextImmediate(image, TypeDefs.HWORD);
        if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) return null;
        // The operation is built only after the trailing literal matches, so a word with a
        // different low field yields null.
        return newResult(new smc(imm16));
    }

}

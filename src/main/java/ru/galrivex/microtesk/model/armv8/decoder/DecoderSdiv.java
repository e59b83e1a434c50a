/*
 * Decodes one 32-bit instruction image into an sdiv operation with three REG operands, or returns
 * null when the image does not fit. decode first checks the whole word against the constructor's
 * fixed pattern and mask. It then walks the fields from the leading bit down, matching literal
 * bits and reading three five-bit register fields, and builds the operation from them.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.sdiv;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   sdiv
//***************************************************************************

public final class DecoderSdiv extends DecoderItem {
    private static DecoderSdiv instance = null;

    public static DecoderSdiv get () {
        if (null == instance)
            instance = new DecoderSdiv();
        return instance;
    }

    private DecoderSdiv () {
        // Mask ones cover bits 31..21 and 15..10, and zeros cover bits 20..16 and 9..0; those
        // five-bit gaps are rm, rn and rd.
        super(32, true, "10011010110000000000110000000000", "11111111111000001111110000000000");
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

        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("0011010110", 2, 10))) return null;
        rm = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rm) return null;
        if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        rn = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rn) return null;
        rd = (REG)readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        return newResult(new sdiv(rd, rn, rm));
    }

}

/*
 * Matches a 32-bit image and builds an MTF operation from an R operand and an F operand. decode()
 * checks the full fixed pattern first, then matches the prefix, reads rt and fs, and matches the
 * zero suffix. Any failed step returns null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MTF;

/**
 * Decoder: MTF
 */
public final class DecoderMTF extends DecoderItem {
    private static DecoderMTF instance = null;

    
    public static DecoderMTF get() {
        if (null == instance) {
            instance = new DecoderMTF();
        }
        return instance;
    }
    
    private DecoderMTF() {
        // The top 11 bits (01000100100) and the low 11 bits (all zero) are fixed. MFF uses the
        // same layout, and its prefix differs only in one bit: 01000100000.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01000100100000000000000000000000",
            /* opcMask */ "11111111111000000000011111111111"
        );
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img)) {
            return null;
        }

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R rt = null;
        F fs = null;


        if (!matchNextOpc(image, BitVector.valueOf(
          "01000100100" ,2,11))) return null;
        // rt is read before fs, following their order in the image and the order of the MTF
        // constructor.
        rt = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rt) return null;
        fs = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fs) return null;

        // The zero suffix is matched again so that the position runs past the last 11 bits.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00000000000" ,2,11))) return null;
        return newResult(new MTF(rt, fs));
    }
}

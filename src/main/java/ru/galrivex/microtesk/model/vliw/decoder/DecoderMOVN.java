/*
 * Matches a 32-bit image and builds a MOVN operation from three R operands read through DecoderR.
 * decode() screens the fixed bits, checks the 6-bit prefix, then reads rs, rt and rd in image
 * order before matching the 11-bit suffix. Any failed step returns null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVN;

/**
 * Decoder: MOVN
 */
public final class DecoderMOVN extends DecoderItem {
    private static DecoderMOVN instance = null;

    
    public static DecoderMOVN get() {
        if (null == instance) {
            instance = new DecoderMOVN();
        }
        return instance;
    }
    
    private DecoderMOVN() {
        // The top 6 bits (000000) and the low 11 bits (00000001011) are fixed. MOVZ uses the same
        // layout and differs only in the last bit, which is 0 there.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "00000000000000000000000000001011",
            /* opcMask */ "11111100000000000000011111111111"
        );
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img)) {
            return null;
        }

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        R rd = null;
        R rs = null;
        R rt = null;


        if (!matchNextOpc(image, BitVector.valueOf(
          "000000" ,2,6))) return null;
        // The reads follow image order (rs, rt, rd), while the MOVN constructor takes rd first;
        // reordering the reads would assign the wrong registers.
        rs = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rs) return null;
        rt = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rt) return null;
        rd = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rd) return null;

        // Repeats the suffix check from the mask while moving the position past the last 11 bits.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00000001011" ,2,11))) return null;
        return newResult(new MOVN(rd, rs, rt));
    }
}

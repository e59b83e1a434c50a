/*
 * Matches a 32-bit image and builds a MOVZ operation from three R operands decoded by DecoderR.
 * decode() screens the fixed bits, matches the 6-bit prefix, then reads rs, rt and rd in image
 * order before matching the 11-bit suffix. Any failure returns null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVZ;

/**
 * Decoder: MOVZ
 */
public final class DecoderMOVZ extends DecoderItem {
    private static DecoderMOVZ instance = null;

    
    public static DecoderMOVZ get() {
        if (null == instance) {
            instance = new DecoderMOVZ();
        }
        return instance;
    }
    
    private DecoderMOVZ() {
        // The top 6 bits (000000) and the low 11 bits (00000001010) are fixed. MOVN shares this
        // layout and differs only in the final bit, which is 1 there.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "00000000000000000000000000001010",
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
        // The reads follow image order (rs, rt, rd); the MOVZ constructor instead takes rd first,
        // so its argument order must not be copied here.
        rs = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rs) return null;
        rt = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rt) return null;
        rd = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rd) return null;

        // Besides re-checking the suffix, this step moves the position past the last 11 bits of
        // the image.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00000001010" ,2,11))) return null;
        return newResult(new MOVZ(rd, rs, rt));
    }
}

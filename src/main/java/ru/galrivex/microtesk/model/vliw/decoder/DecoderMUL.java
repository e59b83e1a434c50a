/*
 * Matches a 32-bit image and builds a MUL operation from three R operands decoded by DecoderR.
 * decode() screens the fixed bits, matches the 6-bit prefix, then reads rs, rt and rd in image
 * order. It finishes by matching the 11-bit suffix. Any failed step returns null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MUL;

/**
 * Decoder: MUL
 */
public final class DecoderMUL extends DecoderItem {
    private static DecoderMUL instance = null;

    
    public static DecoderMUL get() {
        if (null == instance) {
            instance = new DecoderMUL();
        }
        return instance;
    }
    
    private DecoderMUL() {
        // The top 6 bits (011100) and the low 11 bits (00000000010) are fixed. This layout is the
        // same as MOVN and MOVZ, but it has a different prefix and suffix.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01110000000000000000000000000010",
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
          "011100" ,2,6))) return null;
        // The reads follow image order (rs, rt, rd), while MUL's constructor takes rd first;
        // swapping the reads would assign the wrong registers.
        rs = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rs) return null;
        rt = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rt) return null;
        rd = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rd) return null;

        // This step re-checks the suffix and moves the position past the final 11 bits.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00000000010" ,2,11))) return null;
        return newResult(new MUL(rd, rs, rt));
    }
}

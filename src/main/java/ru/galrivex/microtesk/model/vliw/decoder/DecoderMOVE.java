package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVE;

/**
 * Decoder: MOVE
 */
public final class DecoderMOVE extends DecoderItem {
    private static DecoderMOVE instance = null;

    
    public static DecoderMOVE get() {
        if (null == instance) {
            instance = new DecoderMOVE();
        }
        return instance;
    }
    
    /**
     * Two 5-bit operand slots are free. The 5 bits between them and all other bits are fixed.
     */
    private DecoderMOVE() {
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "00000000000000000000000000100001",
            /* opcMask */ "11111100000111110000011111111111"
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


        if (!matchNextOpc(image, BitVector.valueOf(
          "000000" ,2,6))) return null;
        // rs is read first because it comes first in the image. Swapping the two reads would swap
        // the operands.
        rs = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rs) return null;

        // The 5 bits between rs and rd must be zero, and this step moves past them.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00000" ,2,5))) return null;
        rd = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rd) return null;

        if (!matchNextOpc(image, BitVector.valueOf(
          "00000100001" ,2,11))) return null;
        return newResult(new MOVE(rd, rs));
    }
}

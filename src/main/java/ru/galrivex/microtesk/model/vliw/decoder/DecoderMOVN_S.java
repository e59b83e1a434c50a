/*
 * Matches a 32-bit image and builds a MOVN_S operation from two F operands and one R operand.
 * decode() screens the fixed bits with isOpcMatch, then matches the 11-bit prefix. It reads rt
 * through DecoderR and fs and fd through DecoderF, and ends with the 6-bit suffix. Each failed
 * step returns null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVN_S;

/**
 * Decoder: MOVN_S
 */
public final class DecoderMOVN_S extends DecoderItem {
    private static DecoderMOVN_S instance = null;

    
    public static DecoderMOVN_S get() {
        if (null == instance) {
            instance = new DecoderMOVN_S();
        }
        return instance;
    }
    
    private DecoderMOVN_S() {
        // Only the top 11 bits (01000110000) and the low 6 bits (010011) are fixed, leaving 15
        // bits for rt, fs and fd.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01000110000000000000000000010011",
            /* opcMask */ "11111111111000000000000000111111"
        );
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img)) {
            return null;
        }

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        F fd = null;
        F fs = null;
        R rt = null;


        if (!matchNextOpc(image, BitVector.valueOf(
          "01000110000" ,2,11))) return null;
        // rt is a general register and is decoded by DecoderR, unlike the two F operands that
        // follow.
        rt = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rt) return null;
        fs = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fs) return null;
        fd = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fd) return null;

        // Among the decoders here that share the 01000110000 prefix, these 6 bits set MOVN_S
        // apart: MOVZ_S ends with 010010 and MOVF_S with 010001.
        if (!matchNextOpc(image, BitVector.valueOf(
          "010011" ,2,6))) return null;
        return newResult(new MOVN_S(fd, fs, rt));
    }
}

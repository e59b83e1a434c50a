/*
 * Matches a 32-bit image and builds a MOVF_S operation from two F operands and a condition-code
 * immediate. After isOpcMatch screens the fixed bits, decode() reads the fields in image order:
 * prefix, cc, a 2-bit constant, fs, fd and a 6-bit suffix. It returns null when a fixed run or an
 * F read fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MOVF_S;

/**
 * Decoder: MOVF_S
 */
public final class DecoderMOVF_S extends DecoderItem {
    private static DecoderMOVF_S instance = null;

    
    public static DecoderMOVF_S get() {
        if (null == instance) {
            instance = new DecoderMOVF_S();
        }
        return instance;
    }
    
    private DecoderMOVF_S() {
        // The mask fixes 11 prefix bits, then leaves 3 free for cc. It fixes the next 2 bits as
        // 00, leaves 10 free for fs and fd, and fixes the last 6 bits as 010001.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01000110000000000000000000010001",
            /* opcMask */ "11111111111000110000000000111111"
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
        Immediate cc = null;


        if (!matchNextOpc(image, BitVector.valueOf(
          "01000110000" ,2,11))) return null;
        // cc sits directly after the prefix, so it must be read before the 2-bit constant; moving
        // this read would shift every later field.
        cc = readNextImmediate(image, TypeDefs.COND_CODE);

        // This 00 pair is what separates MOVF_S from MOVT_S, whose image has 01 in the same place.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00" ,2,2))) return null;
        // fs precedes fd in the image, although the MOVF_S constructor takes fd first.
        fs = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fs) return null;
        fd = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fd) return null;

        if (!matchNextOpc(image, BitVector.valueOf(
          "010001" ,2,6))) return null;
        return newResult(new MOVF_S(fd, fs, cc));
    }
}

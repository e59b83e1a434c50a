/*
 * Matches a 32-bit image and builds a MOVT_S operation from two F operands and a condition-code
 * immediate. After isOpcMatch screens the fixed bits, decode() reads the prefix, cc, a 2-bit
 * constant, fs, fd and a 6-bit suffix in image order. It returns null when a fixed run or an F
 * read fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MOVT_S;

/**
 * Decoder: MOVT_S
 */
public final class DecoderMOVT_S extends DecoderItem {
    private static DecoderMOVT_S instance = null;

    
    public static DecoderMOVT_S get() {
        if (null == instance) {
            instance = new DecoderMOVT_S();
        }
        return instance;
    }
    
    private DecoderMOVT_S() {
        // This layout matches MOVF_S except for the two bits after cc. Here opcValue holds 01 in
        // that place: 01000110000, then 000 for cc, then 01, then ten free bits, then 010001.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01000110000000010000000000010001",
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
        // cc lies between the prefix and the 2-bit constant, so it has to be read at this point
        // for the later fields to line up.
        cc = readNextImmediate(image, TypeDefs.COND_CODE);

        // The 01 pair is the only fixed difference from MOVF_S, which expects 00 here.
        if (!matchNextOpc(image, BitVector.valueOf(
          "01" ,2,2))) return null;
        // fs is read before fd because that is their order in the image; the constructor takes
        // them in the opposite order.
        fs = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fs) return null;
        fd = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fd) return null;

        if (!matchNextOpc(image, BitVector.valueOf(
          "010001" ,2,6))) return null;
        return newResult(new MOVT_S(fd, fs, cc));
    }
}

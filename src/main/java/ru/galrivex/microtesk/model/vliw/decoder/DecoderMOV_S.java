/*
 * Matches a 32-bit image and builds a MOV_S operation from two F operands. decode() screens the
 * fixed bits, matches a 16-bit prefix, reads fs and fd through DecoderF and ends with a 6-bit
 * suffix. It returns null on any failed step.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MOV_S;

/**
 * Decoder: MOV_S
 */
public final class DecoderMOV_S extends DecoderItem {
    private static DecoderMOV_S instance = null;

    
    public static DecoderMOV_S get() {
        if (null == instance) {
            instance = new DecoderMOV_S();
        }
        return instance;
    }
    
    private DecoderMOV_S() {
        // The mask fixes the top 16 bits (01000110000 followed by five zeros) and the low 6 bits
        // (000110). The 10 free bits are split between fs and fd.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01000110000000000000000000000110",
            /* opcMask */ "11111111111111110000000000111111"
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


        // The 16-bit constant covers both the shared 11-bit prefix and the five zero bits after
        // it, so the next read starts at fs.
        if (!matchNextOpc(image, BitVector.valueOf(
          "0100011000000000" ,2,16))) return null;
        // fs comes before fd in the image, though the MOV_S constructor takes fd first.
        fs = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fs) return null;
        fd = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fd) return null;

        if (!matchNextOpc(image, BitVector.valueOf(
          "000110" ,2,6))) return null;
        return newResult(new MOV_S(fd, fs));
    }
}

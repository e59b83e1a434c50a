/*
 * Recognises one 32-bit instruction image and builds a C_LT_S operation from two F operands and a
 * condition-code immediate. get() hands out a single shared instance. decode() first screens the
 * image against the fixed bits given to the superclass. It then walks the fields in image order
 * from a reset position and returns null as soon as a fixed run or an operand read fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.C_LT_S;

/**
 * Decoder: C_LT_S
 */
public final class DecoderC_LT_S extends DecoderItem {
    /**
     * Created on the first get() call and reused afterwards; the private constructor leaves get()
     * as the only way to obtain it.
     */
    private static DecoderC_LT_S instance = null;

    
    public static DecoderC_LT_S get() {
        if (null == instance) {
            instance = new DecoderC_LT_S();
        }
        return instance;
    }
    
    private DecoderC_LT_S() {
        // The mask fixes the top 11 bits (01000110000) and the bottom 8 bits (00111100). That
        // leaves 13 free bits: ft and fs take 5 each through DecoderF, and cc takes the remaining
        // 3.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "01000110000000000000000000111100",
            /* opcMask */ "11111111111000000000000011111111"
        );
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img)) {
            return null;
        }

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // The instance is shared across calls, so the read position is set back to the start
        // before any field is read.
        resetPosition();

        F ft = null;
        F fs = null;
        Immediate cc = null;


        if (!matchNextOpc(image, BitVector.valueOf(
          "01000110000" ,2,11))) return null;
        ft = (F) readNextPrimitive(image, DecoderF.get());
        if (null == ft) return null;
        fs = (F) readNextPrimitive(image, DecoderF.get());
        if (null == fs) return null;
        cc = readNextImmediate(image, TypeDefs.COND_CODE);

        // This step re-checks the low 8 bits already screened by isOpcMatch, and it also moves the
        // position past them.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00111100" ,2,8))) return null;
        return newResult(new C_LT_S(ft, fs, cc));
    }
}

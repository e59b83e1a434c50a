/*
 * Matches a 32-bit image whose top 11 bits are fixed and builds an LUI operation from an R operand
 * and a SHORT-typed immediate. decode() screens the fixed bits with isOpcMatch, then reads the
 * fields in image order from a reset position. It returns null when the prefix check or the
 * register read fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.LUI;

/**
 * Decoder: LUI
 */
public final class DecoderLUI extends DecoderItem {
    private static DecoderLUI instance = null;

    
    public static DecoderLUI get() {
        if (null == instance) {
            instance = new DecoderLUI();
        }
        return instance;
    }
    
    private DecoderLUI() {
        // Only the top 11 bits (00111100000) are masked; the low 21 bits are free and carry rt
        // followed by offset.
        super(
            /* inputSize */ 32,
            /* isBigEndian */ true,
            /* opcValue */ "00111100000000000000000000000000",
            /* opcMask */ "11111111111000000000000000000000"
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
        Immediate offset = null;


        // Besides checking the prefix, this step advances the position so that rt is read from the
        // bits right after it.
        if (!matchNextOpc(image, BitVector.valueOf(
          "00111100000" ,2,11))) return null;
        rt = (R) readNextPrimitive(image, DecoderR.get());
        if (null == rt) return null;
        // No fixed bits follow the offset, so the decode ends here with no trailing matchNextOpc.
        offset = readNextImmediate(image, TypeDefs.SHORT);
        return newResult(new LUI(rt, offset));
    }
}

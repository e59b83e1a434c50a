/*
 * Decodes a 5-bit field into an X operand; the xor and xori decoders here use it through
 * readNextPrimitive for rs1, rs2 and rd. It supplies no pattern or mask, and decode takes the 5
 * bits as a CARD(5) immediate and wraps them in X.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 *  This decoder extracts the field required for operand X
 *  and returns the resulting X object.
 */
public final class DecoderX extends DecoderItem { 
    private static DecoderX instance = null;

    public static DecoderX get() {
        if (null == instance) {
            instance = new DecoderX();
        }
        return instance;
    }

    private DecoderX() {
        // Width 5, with no fixed bits supplied, so the whole field is operand data.
        super(5, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        Immediate i = null;
        i = readNextImmediate(image, Type.CARD(5));
        return newResult(new X(i));
    }
}

/*
 * Decodes an addis instruction, whose pattern fixes the first six bits to 001111 and leaves the
 * rest free. Unlike the addic decoders, it parses the operands itself. It matches the six opcode
 * bits again, reads rd and ra through DecoderR, and then reads simm as a SHORT immediate before
 * wrapping them in an addis.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addis;

public final class DecoderAddis extends DecoderItem {
    private static DecoderAddis instance = null;

    public static DecoderAddis get() {
        if (null == instance) {
            instance = new DecoderAddis();
        }
        return instance;
    }

    private DecoderAddis() {
        super(32, true, "00111100000000000000000000000000", "11111100000000000000000000000000");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        
        resetPosition();

        TempVars tv = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        Immediate simm = null;

        // Matching the opcode again also moves the cursor past it, so the register reads start at
        // the bits that follow.
        if (!matchNextOpc(image,
            BitVector.valueOf("001111", 2, 6)
        )) return null;

        rd = (R) readNextPrimitive(image,
                DecoderR.get());
        if (null == rd) return null;
        ra = (R) readNextPrimitive(image,
                DecoderR.get());
        // ra is read only after rd, because each read takes the next bits from the cursor.
        if (null == ra) return null;
        simm = readNextImmediate(image, TypeDefs.SHORT);
 

        addis instance = new addis(rd, ra, simm);

		return newResult(instance);
    }
}

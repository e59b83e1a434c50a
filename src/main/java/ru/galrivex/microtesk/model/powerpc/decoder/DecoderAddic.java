/*
 * Recognises an instruction image whose six leading bits are 001100 and builds an addic operation
 * from it. decode first checks the image against the pattern and mask. It then hands the whole
 * image to the DecoderAddic_general instance, which parses the operand fields. Finally it copies
 * rd, ra and simm from that result into a new addic.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addic;
import ru.galrivex.microtesk.model.powerpc.op.addic_general;

public final class DecoderAddic extends DecoderItem {
    private static DecoderAddic instance = null;

    public static DecoderAddic get() {
        if (null == instance) {
            instance = new DecoderAddic();
        }
        return instance;
    }

    private DecoderAddic() {
        // The mask fixes only the first six characters, so the other 26 bits are left for the
        // nested decoder to read as operands.
        super(32, true, "00110000000000000000000000000000", "11111100000000000000000000000000");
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

        addic_general addic_general_instance = (addic_general) readNextPrimitive(image,
                DecoderAddic_general.get());
        // A null from the nested decoder means one of its own checks failed, and decode gives up
        // with null too.
        if (null == addic_general_instance) return null;

        rd = addic_general_instance.rd;
        ra = addic_general_instance.ra;
        simm = addic_general_instance.simm;
 

        addic instance = new addic(rd, ra, simm);

		return newResult(instance);
    }
}

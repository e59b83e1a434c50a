/*
 * Decodes addze_d, the addze form with Rc set, whose pattern ends 00110010101. decode checks the
 * pattern, delegates operand parsing to DecoderAddze_general and builds an addze_d from the rd and
 * ra it returns. The general decoder's OE_op and Rc_op are not carried over, since this mask
 * already fixes both bits.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addze_d;
import ru.galrivex.microtesk.model.powerpc.op.addze_general;

public final class DecoderAddze_d extends DecoderItem {
    private static DecoderAddze_d instance = null;

    public static DecoderAddze_d get() {
        if (null == instance) {
            instance = new DecoderAddze_d();
        }
        return instance;
    }

    private DecoderAddze_d() {
        super(32, true, "01111100000000000000000110010101", "11111100000000001111111111111111");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        
        resetPosition();

        TempVars tv = TempVars.newFactory().create();


        R rd = null;
        R ra = null;

        addze_general addze_general_instance = (addze_general) readNextPrimitive(image,
                DecoderAddze_general.get());
        // A null here means the general decoder rejected the image, and that null is passed
        // straight back.
        if (null == addze_general_instance) return null;

        rd = addze_general_instance.rd;
        ra = addze_general_instance.ra;
 

        addze_d instance = new addze_d(rd, ra);

		return newResult(instance);
    }
}

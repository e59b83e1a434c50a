/*
 * Decodes addmeo_d, the addme form with both OE and Rc set, whose pattern ends 10111010101. decode
 * checks the pattern, lets DecoderAddme_general parse the fields, and builds an addmeo_d from the
 * returned rd and ra. The general result's OE_op and Rc_op are not used, since this mask fixes
 * them.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addme_general;
import ru.galrivex.microtesk.model.powerpc.op.addmeo_d;

public final class DecoderAddmeo_d extends DecoderItem {
    private static DecoderAddmeo_d instance = null;

    public static DecoderAddmeo_d get() {
        if (null == instance) {
            instance = new DecoderAddmeo_d();
        }
        return instance;
    }

    private DecoderAddmeo_d() {
        // Compared with DecoderAddme, only the OE character and the final Rc character differ, so
        // the four addme decoders split the images the general decoder accepts by those two bits.
        super(32, true, "01111100000000000000010111010101", "11111100000000001111111111111111");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        
        resetPosition();

        TempVars tv = TempVars.newFactory().create();


        R rd = null;
        R ra = null;

        addme_general addme_general_instance = (addme_general) readNextPrimitive(image,
                DecoderAddme_general.get());
        if (null == addme_general_instance) return null;

        rd = addme_general_instance.rd;
        ra = addme_general_instance.ra;
 

        addmeo_d instance = new addmeo_d(rd, ra);

		return newResult(instance);
    }
}

/*
 * Decodes addmeo, the addme form with OE set and Rc clear, whose pattern ends 10111010100. decode
 * checks the pattern, lets DecoderAddme_general parse the fields, and builds an addmeo from the
 * returned rd and ra. The OE_op and Rc_op in the general result are ignored, because the mask has
 * already fixed both bits.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addme_general;
import ru.galrivex.microtesk.model.powerpc.op.addmeo;

public final class DecoderAddmeo extends DecoderItem {
    private static DecoderAddmeo instance = null;

    public static DecoderAddmeo get() {
        if (null == instance) {
            instance = new DecoderAddmeo();
        }
        return instance;
    }

    private DecoderAddmeo() {
        super(32, true, "01111100000000000000010111010100", "11111100000000001111111111111111");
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
        // Returning null on a failed nested decode stops an addmeo from being built with missing
        // registers.
        if (null == addme_general_instance) return null;

        rd = addme_general_instance.rd;
        ra = addme_general_instance.ra;
 

        addmeo instance = new addmeo(rd, ra);

		return newResult(instance);
    }
}

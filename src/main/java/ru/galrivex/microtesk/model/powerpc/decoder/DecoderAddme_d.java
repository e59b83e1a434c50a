/*
 * Decodes addme_d, the addme form with OE clear and Rc set, whose pattern's last eleven characters
 * are 00111010101. Operand parsing is delegated to DecoderAddme_general, and the rd and ra from
 * its result become an addme_d. The general decoder's OE and Rc values are not carried over, since
 * this decoder's mask already fixes both.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addme_d;
import ru.galrivex.microtesk.model.powerpc.op.addme_general;

public final class DecoderAddme_d extends DecoderItem {
    private static DecoderAddme_d instance = null;

    public static DecoderAddme_d get() {
        if (null == instance) {
            instance = new DecoderAddme_d();
        }
        return instance;
    }

    private DecoderAddme_d() {
        super(32, true, "01111100000000000000000111010101", "11111100000000001111111111111111");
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
        // A null here means the general decoder rejected the image, and that null is returned
        // unchanged.
        if (null == addme_general_instance) return null;

        rd = addme_general_instance.rd;
        ra = addme_general_instance.ra;
 

        addme_d instance = new addme_d(rd, ra);

		return newResult(instance);
    }
}

/*
 * Decodes addme, the form with both the OE and Rc bits clear. Its mask fixes the six leading bits
 * and the last sixteen, so only rd and ra vary. decode delegates field parsing to
 * DecoderAddme_general and builds an addme from the rd and ra it returns, dropping the OE and Rc
 * values the general decoder read.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addme;
import ru.galrivex.microtesk.model.powerpc.op.addme_general;

public final class DecoderAddme extends DecoderItem {
    private static DecoderAddme instance = null;

    public static DecoderAddme get() {
        if (null == instance) {
            instance = new DecoderAddme();
        }
        return instance;
    }

    private DecoderAddme() {
        // The last eleven pattern characters, 00111010100, split as OE 0, the fixed nine bits
        // 011101010 and Rc 0.
        super(32, true, "01111100000000000000000111010100", "11111100000000001111111111111111");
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
 

        addme instance = new addme(rd, ra);

		return newResult(instance);
    }
}

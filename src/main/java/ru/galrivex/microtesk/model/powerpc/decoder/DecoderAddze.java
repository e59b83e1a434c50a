/*
 * Decodes addze, the form with both OE and Rc clear, whose pattern's last eleven characters are
 * 00110010100. The mask fixes the six leading bits and the last sixteen, so only rd and ra vary.
 * decode delegates field parsing to DecoderAddze_general and builds an addze from the rd and ra it
 * returns.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addze;
import ru.galrivex.microtesk.model.powerpc.op.addze_general;

public final class DecoderAddze extends DecoderItem {
    private static DecoderAddze instance = null;

    public static DecoderAddze get() {
        if (null == instance) {
            instance = new DecoderAddze();
        }
        return instance;
    }

    private DecoderAddze() {
        // The tail 00110010100 splits as OE 0, the fixed nine bits 011001010 and Rc 0.
        super(32, true, "01111100000000000000000110010100", "11111100000000001111111111111111");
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
        if (null == addze_general_instance) return null;

        rd = addze_general_instance.rd;
        ra = addze_general_instance.ra;
 

        addze instance = new addze(rd, ra);

		return newResult(instance);
    }
}

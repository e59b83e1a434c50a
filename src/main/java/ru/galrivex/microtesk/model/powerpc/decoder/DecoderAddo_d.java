/*
 * Decodes addo_d, which differs from addo only in the last pattern character, 1 instead of 0, so
 * the tail is 11000010101. decode checks the pattern and lets DecoderAdd_general parse the fields.
 * It then builds an addo_d from the rd, ra and rb it returns.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.add_general;
import ru.galrivex.microtesk.model.powerpc.op.addo_d;

public final class DecoderAddo_d extends DecoderItem {
    private static DecoderAddo_d instance = null;

    public static DecoderAddo_d get() {
        if (null == instance) {
            instance = new DecoderAddo_d();
        }
        return instance;
    }

    private DecoderAddo_d() {
        super(32, true, "01111100000000000000011000010101", "11111100000000000000011111111111");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        
        resetPosition();

        TempVars tv = TempVars.newFactory().create();


        R rd = null;
        R ra = null;
        R rb = null;

        add_general add_general_instance = (add_general) readNextPrimitive(image,
                DecoderAdd_general.get());
        // The nested decoder returns null when it cannot parse the image, and decode then returns
        // null rather than building an addo_d.
        if (null == add_general_instance) return null;

        rd = add_general_instance.rd;
        ra = add_general_instance.ra;
        rb = add_general_instance.rb;
 

        addo_d instance = new addo_d(rd, ra, rb);

		return newResult(instance);
    }
}

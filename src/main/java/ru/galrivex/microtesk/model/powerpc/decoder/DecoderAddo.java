/*
 * Decodes addo, whose pattern fixes the six leading bits to 011111 and the last eleven to
 * 11000010100, giving OE 1 and Rc 0. Field parsing goes through DecoderAdd_general. decode then
 * copies the three registers rd, ra and rb from that result into a new addo.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.add_general;
import ru.galrivex.microtesk.model.powerpc.op.addo;

public final class DecoderAddo extends DecoderItem {
    private static DecoderAddo instance = null;

    public static DecoderAddo get() {
        if (null == instance) {
            instance = new DecoderAddo();
        }
        return instance;
    }

    private DecoderAddo() {
        // The fifteen zero characters of the mask between the opcode and the tail leave those bits
        // free for the nested decoder to read.
        super(32, true, "01111100000000000000011000010100", "11111100000000000000011111111111");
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
        if (null == add_general_instance) return null;

        rd = add_general_instance.rd;
        ra = add_general_instance.ra;
        rb = add_general_instance.rb;
 

        addo instance = new addo(rd, ra, rb);

		return newResult(instance);
    }
}

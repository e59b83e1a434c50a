/*
 * Follows the same flow as the addic decoder, but for images whose six leading bits are 001101.
 * The sixth bit, which DecoderAddic_general reads as Rc_op, is fixed to 1 here. decode checks the
 * pattern, delegates operand parsing to DecoderAddic_general and builds an addic_d from its rd, ra
 * and simm.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addic_d;
import ru.galrivex.microtesk.model.powerpc.op.addic_general;

public final class DecoderAddic_d extends DecoderItem {
    private static DecoderAddic_d instance = null;

    public static DecoderAddic_d get() {
        if (null == instance) {
            instance = new DecoderAddic_d();
        }
        return instance;
    }

    private DecoderAddic_d() {
        super(32, true, "00110100000000000000000000000000", "11111100000000000000000000000000");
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
        // A failed nested decode returns null here rather than building an addic_d whose registers
        // would be missing.
        if (null == addic_general_instance) return null;

        rd = addic_general_instance.rd;
        ra = addic_general_instance.ra;
        simm = addic_general_instance.simm;
 

        addic_d instance = new addic_d(rd, ra, simm);

		return newResult(instance);
    }
}

/*
 * Parses the operand layout shared by addme, addme_d, addmeo and addmeo_d. Its mask leaves the OE
 * and Rc positions free, so all four variants pass, and those two bits are read into OE_op and
 * Rc_op. decode reads strictly left to right: opcode 011111, rd, ra, a zero field, OE, the
 * nine-bit code 011101010, then Rc.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addme_general;

public final class DecoderAddme_general extends DecoderItem {
    private static DecoderAddme_general instance = null;

    public static DecoderAddme_general get() {
        if (null == instance) {
            instance = new DecoderAddme_general();
        }
        return instance;
    }

    private DecoderAddme_general() {
        // The mask's tail 1111101111111110 has zeros at OE and Rc, so an image ending 10111010101
        // (OE 1, Rc 1) matches as well as one ending 00111010100.
        super(32, true, "01111100000000000000000111010100", "11111100000000001111101111111110");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        
        resetPosition();

        TempVars tv = TempVars.newFactory().create();

        Immediate Rc_op = null;
        Immediate OE_op = null;
        R rd = null;
        R ra = null;

        if (!matchNextOpc(image,
            BitVector.valueOf("011111", 2, 6)
        )) return null;

        rd = (R) readNextPrimitive(image,
                DecoderR.get());
        if (null == rd) return null;
        ra = (R) readNextPrimitive(image,
                DecoderR.get());
        if (null == ra) return null;
        // Each match or read takes bits from the cursor, so reordering these steps would misplace
        // every later field.
        if (!matchNextOpc(image,
            BitVector.valueOf("00000", 2, 5)
        )) return null;

        OE_op = readNextImmediate(image, TypeDefs.BIT);
        if (!matchNextOpc(image,
            BitVector.valueOf("011101010", 2, 9)
        )) return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        addme_general instance = new addme_general(Rc_op, OE_op, rd, ra);

		return newResult(instance);
    }
}

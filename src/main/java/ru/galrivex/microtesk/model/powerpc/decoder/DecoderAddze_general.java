/*
 * Parses the operand layout shared by the addze decoders. Its mask leaves the OE and Rc positions
 * free, so images that differ only in those bits all pass, and the two bits are read into OE_op
 * and Rc_op. decode reads strictly left to right: opcode 011111, rd, ra, a zero field, OE, the
 * nine-bit code 011001010, then Rc.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addze_general;

public final class DecoderAddze_general extends DecoderItem {
    private static DecoderAddze_general instance = null;

    public static DecoderAddze_general get() {
        if (null == instance) {
            instance = new DecoderAddze_general();
        }
        return instance;
    }

    private DecoderAddze_general() {
        // The mask's tail 1111101111111110 has zeros at OE and Rc, so an image ending 00110010101
        // (addze_d) matches as well as one ending 00110010100 (addze).
        super(32, true, "01111100000000000000000110010100", "11111100000000001111101111111110");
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
        // The five bits after ra must be zero, otherwise the image is rejected before OE is read.
        if (!matchNextOpc(image,
            BitVector.valueOf("00000", 2, 5)
        )) return null;

        OE_op = readNextImmediate(image, TypeDefs.BIT);
        // Each match or read consumes bits from the cursor, so this order must follow the field
        // layout exactly.
        if (!matchNextOpc(image,
            BitVector.valueOf("011001010", 2, 9)
        )) return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        addze_general instance = new addze_general(Rc_op, OE_op, rd, ra);

		return newResult(instance);
    }
}

/*
 * Parses the operand layout shared by addic and addic_d. Its mask fixes only five leading bits
 * (00110), so both 001100 and 001101 pass, and the sixth bit is read as Rc_op instead. decode
 * walks the fields left to right: it matches the opcode, reads the Rc_op bit, reads rd and ra
 * through DecoderR, and then reads simm as a SHORT immediate.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addic_general;

public final class DecoderAddic_general extends DecoderItem {
    private static DecoderAddic_general instance = null;

    public static DecoderAddic_general get() {
        if (null == instance) {
            instance = new DecoderAddic_general();
        }
        return instance;
    }

    private DecoderAddic_general() {
        super(32, true, "00110000000000000000000000000000", "11111000000000000000000000000000");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        
        // Restarts the cursor that matchNextOpc and the readNext calls advance, because get hands
        // out this one instance for every image.
        resetPosition();

        TempVars tv = TempVars.newFactory().create();

        Immediate Rc_op = null;
        R rd = null;
        R ra = null;
        Immediate simm = null;

        if (!matchNextOpc(image,
            BitVector.valueOf("00110", 2, 5)
        )) return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);
        rd = (R) readNextPrimitive(image,
                DecoderR.get());
        // Each register read can fail, and a null at any step aborts the whole decode.
        if (null == rd) return null;
        ra = (R) readNextPrimitive(image,
                DecoderR.get());
        if (null == ra) return null;
        simm = readNextImmediate(image, TypeDefs.SHORT);
 

        addic_general instance = new addic_general(Rc_op, rd, ra, simm);

		return newResult(instance);
    }
}

/*
 * Decodes a 22-bit fragment that holds the sf, op and S bits, a fixed 10001, a 2-bit shift and a
 * 12-bit imm12, and packs them into an aix object. The adds decoders call it through
 * readNextPrimitive and then take imm12 and shift from the result. Only the five constant bits are
 * checked here, so the callers' own patterns decide which values of sf, op and S are accepted.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAix extends DecoderItem {
    private static DecoderAix instance = null;

    public static DecoderAix get() {
        if (null == instance) {
            instance = new DecoderAix();
        }
        return instance;
    }

    private DecoderAix() {
        // 22 bits: 3 flag bits, 5 constant bits, 2 bits of shift and 12 of imm12. The mask covers
        // only the 10001 at positions 18..14.
        super(22, true, "0001000100000000000000", "0001111100000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        // immediate 1 bit
        Immediate sf_in = null;
        // immediate 12 bits
        Immediate imm12 = null;
        // immediate 2 bits
        Immediate shift = null;
        // immediate 1 bit
        Immediate op_in = null;
        // immediate 1 bit
        Immediate S_in = null;
        // single-bit fields
        sf_in = readNextImmediate(image, TypeDefs.BIT);
        // The three flag bits are read in the order sf, op, S, one bit each, starting from the top
        // of the 22-bit fragment.
        op_in = readNextImmediate(image, TypeDefs.BIT);
        S_in = readNextImmediate(image, TypeDefs.BIT);

        // Constant (unconditional) opcode  "10001" : 5
        if (!matchNextOpc(image, BitVector.valueOf("10001", 2, 5))) return null;
        // immediate 2 bits
        shift = readNextImmediate(image, Type.CARD(2));
        // immediate 12 bits
        imm12 = readNextImmediate(image, Type.CARD(12));
        // The constructor takes the fields in the order sf, imm12, shift, op, S, which is not the
        // order in which they were read.
        return newResult(new aix(sf_in, imm12, shift, op_in, S_in));
    }
}

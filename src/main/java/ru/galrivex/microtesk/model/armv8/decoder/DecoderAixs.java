/*
 * Decodes a 10-bit fragment, made of the sf, op and S bits, a fixed 10001 and a 2-bit shift, into
 * an aixs object. It reads the same leading fields as DecoderAix but leaves out the 12-bit imm12.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.aixs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAixs extends DecoderItem {
    private static DecoderAixs instance = null;

    public static DecoderAixs get() {
        if (null == instance) {
            instance = new DecoderAixs();
        }
        return instance;
    }

    private DecoderAixs() {
        // 10 bits = 3 flag bits + 5 constant bits + 2 shift bits. The mask checks only the five
        // constant bits.
        super(10, true, "0001000100", "0001111100");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        Immediate sf_in = null;
        Immediate shift = null;
        Immediate op_in = null;
        Immediate S_in = null;
        sf_in = readNextImmediate(image, TypeDefs.BIT);
        op_in = readNextImmediate(image, TypeDefs.BIT);
        // The flag bits are read without any check, so every combination of sf, op and S passes
        // through to aixs.
        S_in = readNextImmediate(image, TypeDefs.BIT);

        // Constant (unconditional) opcode  "10001" : 5
        if (!matchNextOpc(image, BitVector.valueOf("10001", 2, 5))) return null;
        // immediate 2 bits
        shift = readNextImmediate(image, Type.CARD(2));
        // The shift is the last field and the position then stands at the end of the 10-bit
        // fragment. It is passed second, after sf_in.
        return newResult(new aixs(sf_in, shift, op_in, S_in));
    }
}

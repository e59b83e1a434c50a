/*
 * Decodes a 5-bit field into an F operand by reading it as an INDEX-typed immediate. The
 * instruction decoders in this package call it through readNextPrimitive for every F operand. It
 * shares one instance through get() and, unlike them, has no null exit after the opcode check.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;

/**
 * Decoder: F
 */
public final class DecoderF extends DecoderItem {
    private static DecoderF instance = null;

    
    public static DecoderF get() {
        if (null == instance) {
            instance = new DecoderF();
        }
        return instance;
    }
    
    private DecoderF() {
        // No opcode value or mask is given, because this field carries only an operand and has no
        // fixed bits to screen.
        super(
            /* inputSize */ 5,
            /* isBigEndian */ true,
            /* opcValue */ null,
            /* opcMask */ null
        );
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img)) {
            return null;
        }

        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        Immediate index = null;


        index = readNextImmediate(image, TypeDefs.INDEX);
        return newResult(new F(index));
    }
}

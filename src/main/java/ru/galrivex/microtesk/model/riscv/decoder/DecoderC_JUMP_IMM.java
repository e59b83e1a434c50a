/*
 * Reads an 11-bit image as a signed immediate and returns it as a C_JUMP_IMM mode. There are no
 * fixed bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.C_JUMP_IMM;

public final class DecoderC_JUMP_IMM extends DecoderItem {
    private static DecoderC_JUMP_IMM instance = null;

    public static DecoderC_JUMP_IMM get() {
        if (null == instance) {
            instance = new DecoderC_JUMP_IMM();
        }
        return instance;
    }

    private DecoderC_JUMP_IMM() {
        super(11, true, null, null);
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        Immediate imm = null;

        // INT(11) is signed, so the top bit is the sign. 11111111111 gives -1, and the range is
        // -1024 to 1023, unlike the unsigned CARD fields nearby.
        imm = readNextImmediate(image, Type.INT(11));
        return newResult(new C_JUMP_IMM(imm));
    }
}

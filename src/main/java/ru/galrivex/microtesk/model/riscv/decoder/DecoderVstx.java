/*
 * Decodes one 32-bit vstx instruction word into a vstx operation. The constructor's pattern and
 * mask let isOpcMatch reject other words at once. decode then walks the word field by field from
 * the top bit: vs3, bits 10, vs2, rs1, bits 100, a 5-bit immediate, and finally opcode 0100111.
 * Any mismatch or failed operand read returns null rather than a partial result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vstx;

/**
 * VSTX is a RISC-V machine operation.
 */
public final class DecoderVstx extends DecoderItem {
    private static DecoderVstx instance = null;
    /**
     * Creates the single decoder on first use and returns that same object on every later call.
     */
    public static DecoderVstx get() {
        if (null == instance) {
            instance = new DecoderVstx();
        }
        return instance;
    }

    private DecoderVstx() {
        // The mask's ones cover bits 26-25, 14-12 and 6-0, which the pattern fixes to 10, 100 and
        // 0100111; every other bit belongs to an operand field.
        super(
            32,
            true,
            "00000100000000000100000000100111",
            "00000110000000000111000001111111"); 
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        // The reads below move down from bit 31, so their order must follow the encoding;
        // restarting here keeps a position left by an earlier call on the shared instance from
        // carrying over.
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rs1 = null;
        VR vs2 = null;
        VR vs3 = null;
        Immediate imm = null;

        vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vs3) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
            return null;
        }
        
        vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vs2) {
             return null;
        }
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
            return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
            return null;
        }
        // Bits 11-7 form the immediate, typed CARD(5).
        imm = readNextImmediate(image, Type.CARD(5));
        if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
            return null;
        }

        return newResult(new vstx(rs1, vs2, vs3, imm));
    }
}

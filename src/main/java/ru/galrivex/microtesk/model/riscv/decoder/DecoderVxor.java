/*
 * Decodes a 32-bit vxor word into a vxor operation over vector registers vd, vs1 and vs2. It uses
 * the same layout as vsub and differs only in the top seven fixed bits, which are 1100000 here.
 * decode reads vs2 and vs1, checks bits 100, reads vd and checks opcode 1100111, returning null on
 * any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vxor;

/**
 * VXOR is a RISC-V machine operation.
 */
public final class DecoderVxor extends DecoderItem {
    /**
     * Filled lazily by get; it holds the only instance, since the constructor is private.
     */
    private static DecoderVxor instance = null;
    public static DecoderVxor get() {
        if (null == instance) {
            instance = new DecoderVxor();
        }
        return instance;
    }

    private DecoderVxor() {
        super(
            32,
            true,
            "11000000000000000100000001100111",
            "11111110000000000111000001111111"); 
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        // Restarts the read position so that the field reads below begin at bit 31 on each call to
        // the shared instance.
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        VR vd = null;
        VR vs1 = null;
        VR vs2 = null;

        // Bits 31-28 must be 1100 and bits 27-25 must be 000, checking again what isOpcMatch
        // already tested.
        if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4))) {
            return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
            return null;
        }

        vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vs2) {
             return null;
        }
        vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vs1) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
            return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
            return null;
        }
        vd = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vd) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) {
            return null;
        }

        // Operands are passed as vd, vs1, vs2, which is not the order in which they were decoded.
        return newResult(new vxor(vd, vs1, vs2));
    }
}

/*
 * Recognises a 32-bit branch image whose bits 12 to 14 equal 001 and builds a bne operation from
 * it. The register and offset fields are not parsed here: the whole image goes to
 * DecoderBranch_image, and this class reuses its result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.bne;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

public final class DecoderBne extends DecoderItem {
    private static DecoderBne instance = null;

    public static DecoderBne get() {
        if (null == instance) {
            instance = new DecoderBne();
        }
        return instance;
    }

    private DecoderBne() {
        // The mask covers the low seven bits and bits 12 to 14, and the pattern sets ones only
        // inside that mask, so this decoder also requires bits 12 to 14 to be 001.
        super(32, true, "00000000000000000001000001100011", "00000000000000000111000001111111");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rs1 = null;
        X rs2 = null;
        IsaPrimitive imm = null;

        // DecoderBranch_image reads bits 12 to 14 into branch_index without checking them, so the
        // mask test above is the only thing limiting this class to the 001 case.
        final branch_image branch_image_instance =
                (branch_image) readNextPrimitive(image, DecoderBranch_image.get());
        if (null == branch_image_instance) {
            return null;
        }
        rs1 = branch_image_instance.rs1;
        rs2 = branch_image_instance.rs2;
        imm = branch_image_instance.imm;
        // Only the two registers and the decoded offset reach the bne operation; branch_index is
        // dropped.
        return newResult(new bne(rs1, rs2, imm));
    }
}

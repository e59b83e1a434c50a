/*
 * Decodes the BGEU word (funct3 111, opcode 1100011) into a bgeu operation. The mask screen and a
 * single DecoderBranch_image read supply everything. The branch image read is the only operand
 * step, and its failure returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.bgeu;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

/**
 * The Class DecoderBgeu.
 */
public final class DecoderBgeu extends DecoderItem {
  /**
   * Shared instance, lazily created by get().
   */
  private static DecoderBgeu instance = null;

  /**
   * get instance DecoderBgeu.
   */
  public static DecoderBgeu get() {
    if (null == instance) {
      instance = new DecoderBgeu();
    }
    return instance;
  }

  private DecoderBgeu() {
    // funct3 111 is the unsigned greater-or-equal code, beside 101 for the signed form.
    super(
        32,
        true,
        "00000000000000000111000001100011",
        "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rs1 = null;
    X rs2 = null;
    IsaPrimitive imm = null;

    // The image's operand bits are decoded as one branch_image, and this decoder never looks at
    // rs1, rs2 or imm itself.
    final branch_image branchImage = (branch_image) readNextPrimitive(image, DecoderBranch_image.get());
    if (null == branchImage) {
      return null;
    }
    rs1 = branchImage.rs1;
    rs2 = branchImage.rs2;
    imm = branchImage.imm;



    // The three fields go to bgeu in rs1, rs2, imm order.
    return newResult(new bgeu(rs1, rs2, imm));
  }
}

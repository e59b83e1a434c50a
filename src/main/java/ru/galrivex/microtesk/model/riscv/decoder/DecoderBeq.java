/*
 * Decodes the BEQ word into a beq operation. The superclass mask checks only funct3 000 and opcode
 * 1100011. All operand bits are then handed to DecoderBranch_image, and its rs1, rs2 and imm are
 * copied into the result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.beq;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

/**
 * The Class DecoderBeq.
 */
public final class DecoderBeq extends DecoderItem {
  /**
   * Lazily built and shared by all get() callers.
   */
  private static DecoderBeq instance = null;

  /**
   * get instance DecoderBeq.
   */
  public static DecoderBeq get() {
    if (null == instance) {
      instance = new DecoderBeq();
    }
    return instance;
  }

  private DecoderBeq() {
    // funct3 000 is what separates BEQ from BNE, BLT and the other branches with the same opcode.
    super(
        32,
        true,
        "00000000000000000000000001100011",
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

    // This decoder matches no fields step by step. DecoderBranch_image reads the operand layout,
    // and a null result from it rejects the word.
    final branch_image branchImage = (branch_image) readNextPrimitive(image, DecoderBranch_image.get());
    if (null == branchImage) {
      return null;
    }
    rs1 = branchImage.rs1;
    rs2 = branchImage.rs2;
    imm = branchImage.imm;



    // The order is rs1, rs2, imm, taken directly from the branch image.
    return newResult(new beq(rs1, rs2, imm));
  }
}

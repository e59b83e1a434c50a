/*
 * Decodes the BLTU word (funct3 110, opcode 1100011) into a bltu operation. As with the other
 * branches, only funct3 and the opcode are checked against the mask. A single branch_image read
 * supplies rs1, rs2 and imm.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.bltu;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

/**
 * The Class DecoderBltu.
 */
public final class DecoderBltu extends DecoderItem {
  /**
   * Lazily created singleton.
   */
  private static DecoderBltu instance = null;

  /**
   * get instance DecoderBltu.
   */
  public static DecoderBltu get() {
    if (null == instance) {
      instance = new DecoderBltu();
    }
    return instance;
  }

  private DecoderBltu() {
    // The value differs from BLT's only in bit 13, which gives funct3 110 instead of 100.
    super(
        32,
        true,
        "00000000000000000110000001100011",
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

    // A null branch image means the operand bits were rejected, and the whole decode fails.
    final branch_image branchImage = (branch_image) readNextPrimitive(image, DecoderBranch_image.get());
    if (null == branchImage) {
      return null;
    }
    rs1 = branchImage.rs1;
    rs2 = branchImage.rs2;
    imm = branchImage.imm;



    // The unsigned comparison is chosen by this decoder alone, since the operands are the same
    // branch image as in blt.
    return newResult(new bltu(rs1, rs2, imm));
  }
}

/*
 * Decodes the BLT word (funct3 100, opcode 1100011) into a blt operation. After the superclass
 * mask check, a single DecoderBranch_image read yields rs1, rs2 and the offset, and a failed read
 * returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.blt;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

/**
 * The Class DecoderBlt.
 */
public final class DecoderBlt extends DecoderItem {
  /**
   * Built on the first get() call and shared afterwards.
   */
  private static DecoderBlt instance = null;

  /**
   * get instance DecoderBlt.
   */
  public static DecoderBlt get() {
    if (null == instance) {
      instance = new DecoderBlt();
    }
    return instance;
  }

  private DecoderBlt() {
    // funct3 100 selects BLT, and BLTU uses 110 under the same opcode.
    super(
        32,
        true,
        "00000000000000000100000001100011",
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

    // The whole operand layout is left to DecoderBranch_image, so a change in how branch operands
    // are packed belongs there.
    final branch_image branchImage = (branch_image) readNextPrimitive(image, DecoderBranch_image.get());
    if (null == branchImage) {
      return null;
    }
    rs1 = branchImage.rs1;
    rs2 = branchImage.rs2;
    imm = branchImage.imm;



    // blt takes rs1, rs2 and imm straight from the branch image.
    return newResult(new blt(rs1, rs2, imm));
  }
}

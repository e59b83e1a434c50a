/*
 * Decodes the BGE word (funct3 101, opcode 1100011) into a bge operation. After the mask screen,
 * one read through DecoderBranch_image supplies both registers and the offset, and a failed read
 * returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.bge;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

/**
 * The Class DecoderBge.
 */
public final class DecoderBge extends DecoderItem {
  /**
   * Singleton, created on the first get() call.
   */
  private static DecoderBge instance = null;

  /**
   * get instance DecoderBge.
   */
  public static DecoderBge get() {
    if (null == instance) {
      instance = new DecoderBge();
    }
    return instance;
  }

  private DecoderBge() {
    // funct3 101 distinguishes BGE from BGEU's 111 and BLT's 100.
    super(
        32,
        true,
        "00000000000000000101000001100011",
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

    // The branch image carries rs1, rs2 and imm together, so it is the only read this decoder
    // makes.
    final branch_image branchImage = (branch_image) readNextPrimitive(image, DecoderBranch_image.get());
    if (null == branchImage) {
      return null;
    }
    rs1 = branchImage.rs1;
    rs2 = branchImage.rs2;
    // imm stays the primitive that the branch image produced, typed only as IsaPrimitive.
    imm = branchImage.imm;



    // bge is built from the three fields unchanged.
    return newResult(new bge(rs1, rs2, imm));
  }
}

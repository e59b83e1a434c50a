/*
 * Decodes a RISC-V fclass.s word into an fclass_s operation, reading rs1 as an F register and rd
 * as an X register. It shares fclass.d's layout and funct3 001. Only funct7 differs, 1110000 here,
 * so bit 25 separates the single and double forms. The fixed rs2 slot 00000 is matched but
 * produces no operand.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fclass_s;

public final class DecoderFclass_s extends DecoderItem {
  private static DecoderFclass_s instance = null;
  public static DecoderFclass_s get() {
    if(null == instance) {
      instance = new DecoderFclass_s();
    }
    return instance;
  }

  private DecoderFclass_s() {
    super(32, true, "11100000000000000001000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    F rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("1110000", 2, 7))) return null;
    // This five-bit zero match fills the rs2 slot, so the rs1 read that follows starts at bit 19.
    if(!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) return null;
    rd = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fclass_s(rd, rs1));
  }
}

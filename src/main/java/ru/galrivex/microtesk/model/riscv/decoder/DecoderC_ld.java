/*
 * Decodes a 16-bit compressed image into a c_ld operation with an rd, an rs1 and an 8-bit offset.
 * get() builds one decoder on its first call and returns that same one afterwards. decode() checks
 * the mask and pattern, then reads fields in order from the reset position: the opcode, offset
 * bits 5..3, rs1, offset bits 7..6, rd and the trailing opcode. It returns null if either opcode
 * read fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_ld;

public final class DecoderC_ld extends DecoderItem {
  private static DecoderC_ld instance = null;

  public static DecoderC_ld get() {
    if (null == instance) {
      instance = new DecoderC_ld();
    }
    return instance;
  }

  private DecoderC_ld() {
    // Pattern and mask are identical to DecoderC_flw's: bits 15..13 must be 011 and bits 1..0 must
    // be 00.
    super(16, true, "0110000000000000", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rd = null;
    X rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    // None of the reads below writes bits 2..0.
    offset = new Immediate(Type.CARD(8));
    // Offset bits 5..3 are filled, then 7..6. Reads 110 and 01 give 01110000, i.e. 112, when bits
    // 2..0 are clear.
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access());
    // The 3-bit register fields name x8..x15, as CX does.
    rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5),
        readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
    offset.access().bitField(7, 6).store(
        readNextImmediate(image, Type.CARD(2))
            .access());
    // The field is zero-extended to 5 bits before 8 is added, so the sum fits: field 111 gives 7 +
    // 8 = 15, i.e. x15.
    rd = new X(new Immediate(Data.zeroExtend(Type.CARD(5),
        readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    // A null result here or above means the image is not c_ld.
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    return newResult(new c_ld(rd, rs1, offset));
  }

}

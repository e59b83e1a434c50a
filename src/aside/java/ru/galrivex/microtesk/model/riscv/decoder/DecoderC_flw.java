/*
 * Turns a 16-bit instruction image into a c_flw op with an F destination, an X base and a 5-bit
 * unsigned offset, or returns null when the image does not fit. get() creates one shared decoder
 * on first call and returns it from then on. decode first checks the whole image against the
 * constructor's pattern and resets the read position, so each call starts at the first bit. It
 * then reads fields left to right: opcode 3, offset 3, rs1 3, offset 1, offset 1, rd 3 and opcode
 * 2, which is 16 bits in all.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_flw;

public final class DecoderC_flw extends DecoderItem {
  private static DecoderC_flw instance = null;

  public static DecoderC_flw get() {
    if (null == instance) {
      instance = new DecoderC_flw();
    }
    return instance;
  }

  private DecoderC_flw() {
    // The mask's set bits are the first three and last two positions, the same ones that
    // matchNextOpc checks as 011 and 00 below.
    super(16, true, "0110000000000000", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    F rd = null;
    X rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    // Offset pieces arrive out of order: the first 3-bit field fills bits 3..1, and the later
    // single bits fill bit 0 and then bit 4. Fields 101, 1 and 0 give 01011, which is 11.
    offset = new Immediate(Type.CARD(5));
    offset.access().bitField(3, 1).store(
        readNextImmediate(image, Type.CARD(3)).access());
    // Each 3-bit register field names x8-x15 or f8-f15, so 8 is added to it.
    rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
    offset.access().bitField(0, 0).store(
        readNextImmediate(image, Type.CARD(1))
            .access());
    offset.access().bitField(4, 4).store(
        readNextImmediate(image, Type.CARD(1))
            .access());
    rd = new F(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    return newResult(new c_flw(rd, rs1, offset));
  }

}

/*
 * Decodes a 20-bit immediate field into a JUMP_IMM operand by rebuilding the value in an INT(20)
 * Immediate from four pieces read in sequence. get() lazily creates one shared instance. decode
 * resets the read position, then consumes 1, 10, 1 and 8 bits, so the read order decides which
 * value bits each piece fills.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_IMM;

public final class DecoderJUMP_IMM extends DecoderItem {

  private static DecoderJUMP_IMM instance = null;

  public static DecoderJUMP_IMM get() {

    if (null == instance)
    {
      instance = new DecoderJUMP_IMM();
    }

    return instance;
  }

  private DecoderJUMP_IMM() {
    super(20, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    Immediate imm = null;

    // The 20 bits arrive in the J-type order of the jal image: value bits 19, 9..0, 10 and 18..11.
    imm = new Immediate(Type.INT(20));
    imm.access().bitField(19, 19).store(readNextImmediate(code, Type.INT(1)).access());
    imm.access().bitField(9, 0).store(readNextImmediate(code, Type.INT(10)).access());
    imm.access().bitField(10, 10).store(readNextImmediate(code, Type.INT(1)).access());
    // The piece widths add up to 20, the width given to the superclass, so the whole field is
    // consumed.
    imm.access().bitField(18, 11).store(readNextImmediate(code, Type.INT(8)).access());

    return newResult(new JUMP_IMM(imm));
  }
}

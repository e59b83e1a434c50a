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
    // No pattern or mask is passed. The whole 20-bit width is taken as one immediate operand.
    super(20, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    Immediate imm = null;

    // This reads 20 bits as Type.INT(20), which matches the size given to the constructor.
    imm = readNextImmediate(code, Type.INT(20));

    return newResult(new JUMP_IMM(imm));
  }
}

/*
 * Recognizes the addiu encoding and builds an addiu operation. It follows DecoderAddi except for
 * the opcode 001001. The mask fixes only the first six positions, so any registers and any 16-bit
 * immediate are accepted.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.addiu;

public final class DecoderAddiu extends DecoderItem {
  private static DecoderAddiu instance = null;

  public static DecoderAddiu get() {
    if (null == instance) {
      instance = new DecoderAddiu();
    }
    return instance;
  }

  private DecoderAddiu() {
    super(32, true, "00100100000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;
    REG rt = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("001001", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt)
      return null;
    // The immediate takes the last 16 bits after opcode, rs and rt (6 + 5 + 5) and is read as
    // TypeDefs.SHORT.
    imm = readNextImmediate(image, TypeDefs.SHORT);

    // The argument order is rt, rs, imm, unlike the rs, rt order of the fields in the word.
    return newResult(new addiu(rt, rs, imm));
  }
}

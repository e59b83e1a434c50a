/*
 * Decodes a 32-bit bne encoding into a bne operation with registers rs and rt and a 16-bit offset.
 * The shared instance first checks the opcode under the mask. decode then reads the opcode, rs, rt
 * and the offset left to right, returning null when the opcode or a register does not match.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bne;

public final class DecoderBne extends DecoderItem {

  private static DecoderBne instance = null;

  public static DecoderBne get() {
    if (null == instance) {
      instance = new DecoderBne();
    }

    return instance;
  }

  private DecoderBne() {
    // Only the 6-bit opcode is fixed; the remaining 26 bits are rs, rt and the offset. Example:
    // 0x14220003 gives rs 1, rt 2 and offset 3.
    super(32, true, "00010100000000000000000000000000",
          "11111100000000000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rs = null;
    R rt = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("000101", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new bne(rs, rt, offset));
  }
}

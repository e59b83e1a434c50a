/*
 * Recognises a 16-bit register-to-register encoding and builds xchg_r8r8 from its two R8 fields,
 * returning null as soon as the opcode or either field fails to match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.xchg_r8r8;

public final class DecoderXchg_r8r8 extends DecoderItem {
  /**
   * Created on the first call to get and reused on every later call.
   */
  private static DecoderXchg_r8r8 instance = null;
  public static DecoderXchg_r8r8 get() {
    if (null == instance) instance = new DecoderXchg_r8r8();
    return instance;
  }
  private DecoderXchg_r8r8() {
    // The mask fixes the top ten bits and leaves the low six to the two register fields.
    super(16, true, "1000011011000000", "1111111111000000");
  }
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    resetPosition();
    R8 dst = null;
    R8 src = null;
    if (!matchNextOpc(image, BitVector.valueOf("1000011011", 2, 10))) return null;
    // Destination is read before source, in the order the fields follow the opcode.
    dst = (R8)readNextPrimitive(image, DecoderR8.get());
    if (null == dst) return null;
    src = (R8)readNextPrimitive(image, DecoderR8.get());
    if (null == src) return null;
    return newResult(new xchg_r8r8 (
      dst,
      src
    ));
  }
}

/*
 * Turns a 32-bit image into an ldxc1 operation, which has two integer registers and one
 * floating-point register. The image is walked as six fields in sequence: opcode, base, index, a
 * five-bit zero field, fd and a six-bit function code. Each fixed field must match exactly and
 * each register read must succeed, or null is returned.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ldxc1;

public final class DecoderLdxc1 extends DecoderItem {
  private static DecoderLdxc1 instance = null;
  public static DecoderLdxc1 get() {
    // Creates the shared instance lazily and returns it on every later call.
    if (null == instance) {
      instance = new DecoderLdxc1();
    }
    return instance;
  }

  private DecoderLdxc1() {
    // The mask covers three fixed regions: the top six bits (010011), bits 15 to 11 (zero) and
    // bits 5 to 0 (000001). The base, index and fd fields lie in the unmasked gaps.
    super(32,
          true,
          "01001100000000000000000000000001",
          "11111100000000001111100000111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // Rewinds to the leftmost bit, since every later read and match continues from where the
    // previous one left off.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();
    FR fd = null;
    R index = null;
    R base = null;

    // 01 0011 base:5 index:5 0 0000 fd:5 00 0001
    if (!matchNextOpc(image, BitVector.valueOf("010011", 2, 6))) {
      return null;
    }
    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base) {
      return null;
    }
    index = (R) readNextPrimitive(image, DecoderR.get());
    if (null == index) {
      return null;
    }
    // Bits 15 to 11 must be zero; a set bit there rejects the image even though opcode and
    // registers already decoded.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    // Unlike base and index, fd is read through the floating-point register decoder and cast to
    // FR.
    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    }
    // The last six bits must equal 000001. This brings the consumed width to 6 + 5 + 5 + 5 + 5 + 6
    // = 32.
    if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) {
      return null;
    }

    return newResult(new ldxc1(fd, index, base));
  }
}

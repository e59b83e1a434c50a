/*
 * Decodes a 32-bit image into a subs operation with REG registers rd and rn plus an immediate and
 * its shift. After isOpcMatch accepts the image, decode resets the read position and reads the aix
 * primitive, whose imm12 and shift fields are copied out. It then reads rn and rd, returning null
 * if any of the three reads yields nothing.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.armv8.op.subs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSubs extends DecoderItem {
  
  private static DecoderSubs instance = null;
  
  public static DecoderSubs get() {
    if (null == instance) {
      instance = new DecoderSubs();
    }
    return instance;
  }

  private DecoderSubs() {
    // This opcode string differs from DecoderSub's only in the third character, 1 here and 0
    // there, under a set mask bit. The decode steps are otherwise identical.
    super(32, true, "11110001000000000000000000000000", "11111111000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG rd = null;
    REG rn = null;
    Immediate imm12 = null;
    Immediate shift = null;

    // The leading eight bits are not matched again here; only isOpcMatch checks them.
    aix aixOp = (aix) readNextPrimitive(image, DecoderAix.get());
    if (null == aixOp) {
      return null;
    }
    imm12 = aixOp.imm12;
    shift = aixOp.shift;

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    return newResult(new subs(rd, rn, imm12, shift));
  }
}

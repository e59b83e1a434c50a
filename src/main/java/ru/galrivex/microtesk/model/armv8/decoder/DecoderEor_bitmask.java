/*
 * Decodes eor with a bitmask immediate and REG registers into an eor_bitmask operation. DecoderLix
 * decodes the leading part of the image, and its lix result supplies N, imms and immr. Reading
 * then continues from where DecoderLix stopped, with rn followed by rd.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.eor_bitmask;
import ru.galrivex.microtesk.model.armv8.op.lix;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEor_bitmask extends DecoderItem {
  private static DecoderEor_bitmask instance = null;

  public static DecoderEor_bitmask get() {
    if (null == instance) {
      instance = new DecoderEor_bitmask();
    }
    return instance;
  }

  private DecoderEor_bitmask() {
    // The mask fixes the top nine bits, 110100100. The remaining 23 bits hold the lix fields and
    // the two registers.
    super(32, true, "11010010000000000000000000000000", "11111111100000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rd = null;
    REG rn = null;
    Immediate N = null;
    Immediate imms = null;
    Immediate immr = null;
    // No matchNextOpc runs in this decoder, so after isOpcMatch the first read belongs to
    // DecoderLix. The register reads depend on the position it leaves behind.
    final lix lixOp = (lix) readNextPrimitive(image, DecoderLix.get());
    if (null == lixOp) {
      return null;
    }

    N = lixOp.N_in;
    imms = lixOp.imms_in;
    immr = lixOp.immr_in;

    // Reads rn before rd because rn comes earlier in the image.
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    return newResult(new eor_bitmask(rd, rn, N, imms, immr));
  }
}

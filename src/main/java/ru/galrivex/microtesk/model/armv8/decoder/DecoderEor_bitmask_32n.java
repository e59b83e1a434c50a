/*
 * Decodes a 32-bit image starting 010100100 into an eor_bitmask_32n operation. Its N, imms and
 * immr come from DecoderLix, and its rn and rd are REG_32 registers. The field order matches
 * DecoderEor_bitmask: the lix fields first, then rn, then rd. DecoderEor_bitmask_32 uses this
 * decoder as a nested primitive and keeps every operand except N.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.eor_bitmask_32n;
import ru.galrivex.microtesk.model.armv8.op.lix;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEor_bitmask_32n extends DecoderItem {
  private static DecoderEor_bitmask_32n instance = null;

  public static DecoderEor_bitmask_32n get() {
    if (null == instance) {
      instance = new DecoderEor_bitmask_32n();
    }
    return instance;
  }

  private DecoderEor_bitmask_32n() {
    // These patterns match DecoderEor_bitmask's except for the top bit, 0 here and 1 there, with
    // identical masks. That bit alone picks REG_32 over REG registers.
    super(32, true, "01010010000000000000000000000000", "11111111100000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rd = null;
    REG_32 rn = null;
    Immediate N = null;
    Immediate imms = null;
    Immediate immr = null;
    // With no fixed-field match of its own, this decoder relies on DecoderLix to read from the
    // image start. The lix result supplies the three immediates.
    final lix lixOp = (lix) readNextPrimitive(image, DecoderLix.get());
    if (null == lixOp) {
      return null;
    }

    N = lixOp.N_in;
    imms = lixOp.imms_in;
    immr = lixOp.immr_in;

    // Both registers are read as REG_32 from the bits DecoderLix leaves, rn first. A null from
    // either read ends the decode with null.
    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd) {
      return null;
    }

    return newResult(new eor_bitmask_32n(rd, rn, N, imms, immr));
  }
}

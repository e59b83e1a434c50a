/*
 * Decodes a 32-bit image into an xoris operation with the same field layout as DecoderXori: six
 * opcode bits, rs and ra through DecoderR, then a halfword immediate.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.xoris;

public final class DecoderXoris extends DecoderItem {
  private static DecoderXoris instance = null;

  public static DecoderXoris get() {
    if (null == instance) instance = new DecoderXoris();
    return instance;
  }

  private DecoderXoris() {
    // The mask and layout match DecoderXori and only the opcode pattern differs, so an image
    // selects at most one of the two.
    super(32, true, "01101100000000000000000000000000", "11111100000000000000000000000000");
      }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null, rs = null;
    Immediate uimm = null;

    // Consumes the six opcode bits so that the following reads start at the rs field.
    if (!matchNextOpc(image, BitVector.valueOf("011011", 2, 6))) return null;

    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;
    uimm = readNextImmediate(image, TypeDefs.HWORD);

    return newResult(new xoris(ra, rs, uimm));
  }
}

/*
 * Decodes a 32-bit image into an xori operation: after the six-bit primary opcode it reads rs and
 * then ra through DecoderR, and takes the rest as the halfword immediate uimm.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.xori;

public final class DecoderXori extends DecoderItem {
  private static DecoderXori instance = null;

  public static DecoderXori get() {
    if (null == instance) instance = new DecoderXori();
    return instance;
  }

  private DecoderXori() {
    // Only the top six bits are masked, so every other bit is an operand; this pattern differs
    // from DecoderXoris's only within those six bits.
    super(32, true, "01101000000000000000000000000000", "11111100000000000000000000000000");
      }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null, rs = null;
    Immediate uimm = null;

    if (!matchNextOpc(image, BitVector.valueOf("011010", 2, 6))) return null;

    // rs comes before ra in the image, although xori takes ra first.
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;
    uimm = readNextImmediate(image, TypeDefs.HWORD);

    return newResult(new xori(ra, rs, uimm));
  }
}

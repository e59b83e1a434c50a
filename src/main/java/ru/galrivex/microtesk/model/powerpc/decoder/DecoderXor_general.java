/*
 * Decodes the shared xor encoding, which leaves the lowest bit free and returns it as an immediate
 * alongside three registers. decode walks the image from the reset position: the six-bit primary
 * opcode, then the rs, ra and rb fields in that order through DecoderR, then a ten-bit extended
 * opcode, and finally a one-bit Rc value.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.xor_general;

public final class DecoderXor_general extends DecoderItem {
  private static DecoderXor_general instance = null;

  public static DecoderXor_general get() {
    if (null == instance) instance = new DecoderXor_general();
    return instance;
  }

  private DecoderXor_general() {
    // The mask's last bit is 0, so images with either Rc value pass here, unlike in DecoderXor and
    // DecoderXor_d.
    super(32, true, "01111100000000000000001001111000", "11111100000000000000011111111110");
      }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    Immediate Rc_op = null;
    R ra = null, rs = null, rb = null;

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) return null;

    // Fields are read in image order, rs before ra, while the xor_general constructor below takes
    // ra before rs.
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;
    rb = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rb) return null;
    if (!matchNextOpc(image, BitVector.valueOf("0100111100", 2, 10))) return null;
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    return newResult(new xor_general(Rc_op, ra, rs, rb));
  }
}

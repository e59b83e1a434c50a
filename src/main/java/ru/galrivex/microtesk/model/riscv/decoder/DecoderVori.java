/*
 * Decodes a 32-bit word into a vori operation taking vector registers vd and vs1 and an 8-bit
 * immediate. Only the top four bits 0110 form the prefix, which leaves bits 27 to 20 for the
 * immediate. The rest follows the shared layout of vs1, fixed 100, vd and 1100111.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vori;

public final class DecoderVori extends DecoderItem {
  private static DecoderVori instance = null;

  public static DecoderVori get() {
    if (null == instance) {
      instance = new DecoderVori();
    }
    return instance;
  }

  private DecoderVori() {
    // The mask starts with four ones rather than seven because bits 27 to 20 carry the immediate,
    // not fixed bits.
    super(32, true, "01100000000000000100000001100111", "11110000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    Immediate imm = null;
    if (!matchNextOpc(image, BitVector.valueOf("0110", 2, 4))) return null;

    // Reads the next eight bits as a CARD(8) immediate. Unlike the register reads, the result goes
    // on without a null test.
    imm = readNextImmediate(image, Type.CARD(8));
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vori(vd, vs1, imm));
  }
}

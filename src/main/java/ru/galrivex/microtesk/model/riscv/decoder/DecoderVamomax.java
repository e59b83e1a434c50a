/*
 * Decodes a 32-bit vamomax word into a vamomax operation with three VR operands. After the
 * opcode-and-mask test, decode reads vs3 first, matches the fixed groups between vs2 and vd, and
 * finishes with the 7-bit group at the end. A null from any register read or a failed match stops
 * it with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vamomax;

public final class DecoderVamomax extends DecoderItem {
  private static DecoderVamomax instance = null;

  public static DecoderVamomax get() {
    if (null == instance) {
      instance = new DecoderVamomax();
    }
    return instance;
  }

  private DecoderVamomax() {
    // The mask fixes 2 bits after vs3, a 5-bit group after vs2, 3 bits before vd and the final 7;
    // here the 5-bit group in the opcode is 10100.
    super(32, true, "00000110000010100100000000100111", "00000110000011111111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    VR vd = null;
    VR vs2 = null;
    VR vs3 = null;
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs3) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("11", 2, 2))) {
      return null;
    }
    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) { return null; }
    // The value 10100 in this group is what distinguishes vamomax from the other vamo decoders
    // that share the remaining fixed bits.
    if (!matchNextOpc(image, BitVector.valueOf("10100", 2, 5))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) { return null; }
    // Pieces consumed in order: 5, 2, 5, 5, 1, 2, 5 and 7 bits, exactly the 32 declared in the
    // constructor.
    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
      return null;
    }

    return newResult(new vamomax(vd, vs2, vs3));
  }
}

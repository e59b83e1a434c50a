/*
 * Reads a 6-bit opcode value, the registers rsd and ra, and a SHORT immediate D, and builds an
 * sl_general_image from them. Unlike the other decoders in this group, it passes null for both
 * pattern strings, and it keeps the opcode as data in opcd_op instead of matching a fixed value.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.sl_general_image;

public final class DecoderSl_general_image extends DecoderItem {
  private static DecoderSl_general_image instance = null;

  public static DecoderSl_general_image get() {
    if (null == instance) {
      instance = new DecoderSl_general_image();
    }
    return instance;
  }

  private DecoderSl_general_image() {
    // Both pattern strings are null, so no fixed opcode bits are given for isOpcMatch to compare.
    super(32, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // The reads below take fields in sequence from this position, so it is reset before each
    // image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rsd = null;

    Immediate D = null;

    R ra = null;

    Immediate opcd_op = null;

    // The opcode is read as a 6-bit value instead of being matched, so any opcode moves on to the
    // register reads; only a failed register read ends decoding early.
    opcd_op = readNextImmediate(image, Type.CARD(6));

    rsd = readNextPrimitive(image, DecoderR.get());
    if (null == rsd) {
      return null;
    }

    ra = readNextPrimitive(image, DecoderR.get());
    if (null == ra) {
      return null;
    }

    // D is read after both registers, while the constructor takes it between rsd and ra; the read
    // order follows the image.
    D = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new sl_general_image(rsd, D, ra, opcd_op));
  }
}

/*
 * Decodes an stwu operation from the fields that DecoderSl_general_image reads. Once the prefix
 * check passes, that decoder's rsd, D and ra become stwu's rs, D and ra. A null at either step
 * ends decoding with null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.sl_general_image;
import ru.galrivex.microtesk.model.powerpc.op.stwu;

/**
 * Decoder for stwu.
 */
public final class DecoderStwu extends DecoderItem {
  private static DecoderStwu instance = null;

  public static DecoderStwu get() {
    if (null == instance) instance = new DecoderStwu();
    return instance;
  }

  /**
   * The prefix 100101 differs from DecoderStw's 100100 only in its sixth bit. No bit after the
   * sixth is compared by the mask.
   */
  private DecoderStwu() {
    super(
      32, true,
      "10010100000000000000000000000000",
      "11111100000000000000000000000000"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    R rs = null;
    Immediate D = null;
    R ra = null;

    // Decoding through the shared general image
    final sl_general_image sl_general_image_instance = (sl_general_image) readNextPrimitive(image, DecoderSl_general_image.get());
    if (null == sl_general_image_instance) return null;

    rs = sl_general_image_instance.rsd;
    D = sl_general_image_instance.D;
    ra = sl_general_image_instance.ra;

    return newResult(new stwu(rs, D, ra));
  }
}

/*
 * Decodes the BIAM_BX_SI addressing mode, which has no fields. Once isOpcMatch accepts the image,
 * a new BIAM_BX_SI is returned; otherwise the result is null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.BIAM_BX_SI;

/**
 * Decoder item for the {@code BIAM_BX_SI} addressing mode.
 */
public final class DecoderBIAM_BX_SI extends DecoderItem {

   private static DecoderBIAM_BX_SI instance = null;

   public static DecoderBIAM_BX_SI get() {
      if (null == instance) {
         instance = new DecoderBIAM_BX_SI();
      }
      return instance;
   }

   private DecoderBIAM_BX_SI() {
      // Passes size 0 and null patterns because decode reads no bits.
      super(0, true, null, null);
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img)) {
         return null;
      }

      resetPosition();

      return newResult(new BIAM_BX_SI());
   }
}

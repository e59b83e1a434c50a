/*
 * Decodes a 4-bit condition field into a NECOND mode, through the single instance from get. The
 * mask is all ones, so exactly one pattern is accepted and anything else gives null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.NECOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderNECOND extends DecoderItem {
   private static DecoderNECOND instance = null;

   public static DecoderNECOND get() {
      if (null == instance) {
         instance = new DecoderNECOND();
      }
      return instance;
   }

   private DecoderNECOND() {
      // Both strings are four characters long. With a full mask, only 0001 passes the first check
      // in decode.
      super(4, true,"0001","1111");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
         return null;

      // The mode has no operands, so nothing is read after the fixed bits.
      return newResult(new NECOND());
   }

}

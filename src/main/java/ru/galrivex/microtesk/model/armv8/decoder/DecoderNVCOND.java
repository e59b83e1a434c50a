/*
 * Decodes a 4-bit condition field into an NVCOND mode, through the single instance from get. All
 * four bits are fixed, so only one pattern is accepted and every other one gives null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.NVCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderNVCOND extends DecoderItem {
   private static DecoderNVCOND instance = null;

   public static DecoderNVCOND get() {
      if (null == instance) {
         instance = new DecoderNVCOND();
      }
      return instance;
   }

   private DecoderNVCOND() {
      // The value and mask are both all ones, so only 1111 passes the first check in decode.
      super(4, true,"1111","1111");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      if (!matchNextOpc(image, BitVector.valueOf("1111", 2, 4)))
         return null;

      // No operand follows the fixed field, so the mode is built with no arguments.
      return newResult(new NVCOND());
   }

}

/*
 * Turns a 32-bit image into a mul operation over REG operands, using the single instance from get.
 * decode checks the image against the constructor's pattern. It then reads fixed bits and three
 * register fields from the first bit on, returning null at any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.mul;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMul extends DecoderItem {
   private static DecoderMul instance = null;

   public static DecoderMul get() {
      if (null == instance) {
         instance = new DecoderMul();
      }
      return instance;
   }

   private DecoderMul() {
      // Mask ones cover positions 0 to 10 and 16 to 21. Bit 16 must be 0 here but 1 in the msub
      // pattern, so an image matches at most one of the two.
      super(32, true,"10011011000000000111110000000000","11111111111000001111110000000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      REG rd = null;
      REG rn = null;
      REG rm = null;

      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10)))
         return null;
      rm = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rm)
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
         return null;
      // The all-ones field sits where msub reads ra, so no fourth register is built. Any other
      // value there makes decode return null.
      if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
         return null;
      rn = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rn)
         return null;
      // rd is the last field read. The mul constructor still takes it first, followed by rn and
      // rm.
      rd = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rd)
         return null;

      return newResult(new mul(rd, rn, rm));
   }

}

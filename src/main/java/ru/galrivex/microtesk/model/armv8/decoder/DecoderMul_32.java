/*
 * Turns a 32-bit image into a mul_32 operation over REG_32 operands, using the one instance from
 * get. decode checks the image against the constructor's pattern and resets its cursor. It then
 * walks fixed bits and three register fields in image order, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.mul_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMul_32 extends DecoderItem {
   private static DecoderMul_32 instance = null;

   public static DecoderMul_32 get() {
      if (null == instance) {
         instance = new DecoderMul_32();
      }
      return instance;
   }

   private DecoderMul_32() {
      // Same mask as the REG-based mul decoder. The value differs only in bit 0, which is 0 here,
      // so this decoder and that one cannot both accept an image.
      super(32, true,"00011011000000000111110000000000","11111111111000001111110000000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      REG_32 rd = null;
      REG_32 rn = null;
      REG_32 rm = null;

      if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10)))
         return null;
      rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rm)
         return null;
      // A 0 then five ones must follow rm. Against msub_32, this 0 at bit 16 is what tells the two
      // apart.
      if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
         return null;
      rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rn)
         return null;
      rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rd)
         return null;

      // The result holds three registers and no fourth, since the all-ones field above is matched
      // and discarded.
      return newResult(new mul_32(rd, rn, rm));
   }

}

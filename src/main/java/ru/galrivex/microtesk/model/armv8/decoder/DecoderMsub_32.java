/*
 * Turns a 32-bit image into an msub_32 operation over REG_32 operands, using the shared instance
 * from get. decode checks the image against the constructor's pattern and resets its read cursor.
 * It then consumes the fixed bits and the four register fields in image order, returning null at
 * the first failed match or register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.msub_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsub_32 extends DecoderItem {
   private static DecoderMsub_32 instance = null;

   public static DecoderMsub_32 get() {
      if (null == instance) {
         instance = new DecoderMsub_32();
      }
      return instance;
   }

   private DecoderMsub_32() {
      // Same mask as the REG-based msub decoder. The value differs only in its first bit, 0 here
      // and 1 there, so the two decoders never accept the same image.
      super(32, true,"00011011000000001000000000000000","11111111111000001000000000000000");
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
      REG_32 ra = null;

      // This leading 0 is the one fixed field that separates this form from the REG form.
      if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10)))
         return null;
      rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rm)
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      // ra is the fourth register and is read only after the middle 1 matches. This is the spot
      // where the mul pattern instead demands 0 followed by all ones.
      ra = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == ra)
         return null;
      rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rn)
         return null;
      rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rd)
         return null;

      return newResult(new msub_32(rd, rn, rm, ra));
   }

}

/*
 * Turns a 32-bit image into an orn_bitwise_32 operation over REG_32 operands with a shift kind and
 * a six-bit amount. decode tests the image against the constructor's pattern and resets its
 * cursor. It then takes the fields in image order and returns null at the first fixed mismatch or
 * failed register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.orn_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderOrn_bitwise_32 extends DecoderItem {
   private static DecoderOrn_bitwise_32 instance = null;

   public static DecoderOrn_bitwise_32 get() {
      if (null == instance) {
         instance = new DecoderOrn_bitwise_32();
      }
      return instance;
   }

   private DecoderOrn_bitwise_32() {
      // Same mask as the REG-based orn decoder, and the value differs only in bit 0. Against the
      // mvn_bitwise_32 pattern, this mask leaves positions 22 to 26 free, so an image with ones
      // there passes both checks.
      super(32, true,"00101010001000000000000000000000","11111111001000000000000000000000");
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
      Immediate shift = null, imm6 = null;

      // A leading 0 selects this REG_32 form. The REG-based decoder demands a 1 here.
      if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0101010", 2, 7)))
         return null;
      shift = readNextImmediate(image, Type.CARD(2));
      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rm)
         return null;
      // imm6 comes straight after rm. Its six bits are not checked, so any shift amount decodes.
      imm6 = readNextImmediate(image, Type.CARD(6));
      rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rn)
         return null;
      rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rd)
         return null;

      // The result takes rd first, though rd is the last field read from the image.
      return newResult(new orn_bitwise_32(rd, rn, rm, shift, imm6));
   }

}

/*
 * Turns a 32-bit image into an mvn_bitwise_32 operation. The operation has one source register,
 * one destination register and two immediates. decode tests the image against the constructor's
 * pattern, resets the cursor, and then reads each field in image order. It returns null if a fixed
 * field or register read fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.mvn_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMvn_bitwise_32 extends DecoderItem {
   private static DecoderMvn_bitwise_32 instance = null;

   public static DecoderMvn_bitwise_32 get() {
      if (null == instance) {
         instance = new DecoderMvn_bitwise_32();
      }
      return instance;
   }

   private DecoderMvn_bitwise_32() {
      // Mask ones are at positions 0 to 7, 10 and 22 to 26. Positions 8 to 9 (shift), 11 to 15
      // (rm), 16 to 21 (imm6) and 27 to 31 (rd) may hold any value.
      super(32, true,"00101010001000000000001111100000","11111111001000000000001111100000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      REG_32 rd = null;
      REG_32 rm = null;
      Immediate shift = null, imm6 = null;

      if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0101010", 2, 7)))
         return null;
      // The two-bit shift field is taken as is with no null check. Every one of its four values
      // decodes.
      shift = readNextImmediate(image, Type.CARD(2));
      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rm)
         return null;
      imm6 = readNextImmediate(image, Type.CARD(6));
      // Five ones fill the slot where the orn forms read rn. This is why the result has no rn
      // operand.
      if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
         return null;
      rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
      if (null == rd)
         return null;

      // The mvn_bitwise_32 constructor takes rd, rm, shift, imm6, but the fields appear in the
      // image in the order shift, rm, imm6, rd.
      return newResult(new mvn_bitwise_32(rd, rm, shift, imm6));
   }

}

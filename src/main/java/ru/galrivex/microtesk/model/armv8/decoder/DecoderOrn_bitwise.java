/*
 * Turns a 32-bit image into an orn_bitwise operation over REG operands with a shift kind and a
 * six-bit amount. decode checks the image against the constructor's pattern and resets the cursor.
 * It then reads fixed bits, immediates and registers in image order. Any fixed mismatch or failed
 * register read makes it return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.orn_bitwise;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderOrn_bitwise extends DecoderItem {
   private static DecoderOrn_bitwise instance = null;

   public static DecoderOrn_bitwise get() {
      if (null == instance) {
         instance = new DecoderOrn_bitwise();
      }
      return instance;
   }

   private DecoderOrn_bitwise() {
      // Mask ones are at positions 0 to 7 and 10 only. The shift (8 to 9), rm (11 to 15), imm6 (16
      // to 21), rn (22 to 26) and rd (27 to 31) fields are left free.
      super(32, true,"10101010001000000000000000000000","11111111001000000000000000000000");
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
      Immediate shift = null, imm6 = null;

      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      if (!matchNextOpc(image, BitVector.valueOf("0101010", 2, 7)))
         return null;
      // Immediates are read as two- and six-bit fields with no null check. Only the register reads
      // can fail here.
      shift = readNextImmediate(image, Type.CARD(2));
      if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
         return null;
      rm = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rm)
         return null;
      imm6 = readNextImmediate(image, Type.CARD(6));
      // rn follows imm6 directly. The 32-bit mvn decoder instead requires all ones in this slot.
      rn = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rn)
         return null;
      rd = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rd)
         return null;

      // Argument order rd, rn, rm, shift, imm6 differs from the image order shift, rm, imm6, rn,
      // rd.
      return newResult(new orn_bitwise(rd, rn, rm, shift, imm6));
   }

}

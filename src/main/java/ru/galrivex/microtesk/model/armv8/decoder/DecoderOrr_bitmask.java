/*
 * Turns a 32-bit image into an orr_bitmask operation over REG operands. decode checks the whole
 * image, resets the cursor, and passes the leading part to the nested lix decoder. It copies the
 * three immediates that lix exposes, then reads rn and rd from where that decoder left off. If the
 * nested read or any register read fails, it returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.lix;
import ru.galrivex.microtesk.model.armv8.op.orr_bitmask;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderOrr_bitmask extends DecoderItem {
   private static DecoderOrr_bitmask instance = null;

   public static DecoderOrr_bitmask get() {
      if (null == instance) {
         instance = new DecoderOrr_bitmask();
      }
      return instance;
   }

   private DecoderOrr_bitmask() {
      // Mask ones cover only the first nine positions. Every later bit, including whatever the lix
      // decoder consumes past them, is left free.
      super(32, true,"10110010000000000000000000000000","11111111100000000000000000000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      REG rd = null;
      REG rn = null;
      Immediate N = null, imms = null, immr = null;

      // No fixed bits are matched before this read, so the nested decoder starts at the first bit
      // of the image.
      lix lix_instance = (lix) readNextPrimitive(image, DecoderLix.get());
      if (null == lix_instance)
         return null;
      else {
         // N, imms and immr are copied from public fields of the nested result, so those fields
         // must be set when lix decodes.
         N = lix_instance.N_in;
         imms = lix_instance.imms_in;
         immr = lix_instance.immr_in;
      }

      rn = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rn)
         return null;
      rd = (REG) readNextPrimitive(image, DecoderREG.get());
      if (null == rd)
         return null;

      // N, imms and immr go into the result unchanged. No check on their values is made here.
      return newResult(new orr_bitmask(rd, rn, N, imms, immr));
   }

}

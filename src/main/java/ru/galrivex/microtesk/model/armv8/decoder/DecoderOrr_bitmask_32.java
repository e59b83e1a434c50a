/*
 * Builds an orr_bitmask_32 from a 32-bit image by decoding the whole image as an orr_bitmask_32n.
 * It then copies rd, rn, imms and immr out of that nested result. Nothing is read here beyond the
 * nested decode. If that decode yields null, this decoder also returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.orr_bitmask_32;
import ru.galrivex.microtesk.model.armv8.op.orr_bitmask_32n;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderOrr_bitmask_32 extends DecoderItem {
   private static DecoderOrr_bitmask_32 instance = null;

   public static DecoderOrr_bitmask_32 get() {
      if (null == instance) {
         instance = new DecoderOrr_bitmask_32();
      }
      return instance;
   }

   private DecoderOrr_bitmask_32() {
      // Mask ones are at positions 3 to 8 only, and the value holds 100100 there. The nested
      // decoder's own pattern fixes all nine leading bits as 001100100, so its stricter check
      // governs images whose first three bits differ.
      super(32, true,"00010010000000000000000000000000","00011111100000000000000000000000");
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img))
         return null;
      BitVector image = img.field(0, getMaxImageSize() - 1);

      resetPosition();

      REG_32 rd = null;
      REG_32 rn = null;
      Immediate imms = null, immr = null;

      // The nested decoder does its own field reads. This method only unpacks the result it
      // returns.
      orr_bitmask_32n orr_bitmask_32n_instance = (orr_bitmask_32n) readNextPrimitive(image, DecoderOrr_bitmask_32n.get());
      if (null == orr_bitmask_32n_instance)
         return null;
      else {
         rd = orr_bitmask_32n_instance.rd;
         rn = orr_bitmask_32n_instance.rn;
         imms = orr_bitmask_32n_instance.imms;
         immr = orr_bitmask_32n_instance.immr;
      }

      // The nested result's N is not copied, so the result carries four operands instead of five.
      return newResult(new orr_bitmask_32(rd, rn, imms, immr));
   }

}

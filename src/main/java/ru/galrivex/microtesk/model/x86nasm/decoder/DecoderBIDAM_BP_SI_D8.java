/*
 * Decodes the BIDAM_BP_SI_D8 addressing mode. It reads a single displacement byte as
 * TypeDefs.SBYTE into a BIDAM_BP_SI_D8, or returns null when isOpcMatch fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.BIDAM_BP_SI_D8;

/**
 * Decoder item for the {@code BIDAM_BP_SI_D8} addressing mode.
 */
public final class DecoderBIDAM_BP_SI_D8 extends DecoderItem {

   private static DecoderBIDAM_BP_SI_D8 instance = null;

   public static DecoderBIDAM_BP_SI_D8 get() {
      if (null == instance) {
         instance = new DecoderBIDAM_BP_SI_D8();
      }
      return instance;
   }

   private DecoderBIDAM_BP_SI_D8() {
      // Size 8 matches the one byte read in decode; no patterns are given.
      super(8, true, null, null);
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img)) {
         return null;
      }

      BitVector image = img.field(0, getMaxImageSize() - 1);
      resetPosition();

      Immediate disp = null;
      // One SBYTE read makes up the whole displacement, with no WORD assembly as in the D16 forms.
      disp = readNextImmediate(image, TypeDefs.SBYTE);

      return newResult(new BIDAM_BP_SI_D8(disp));
   }
}

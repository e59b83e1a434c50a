/*
 * Decodes the BIDAM_BP_DI_D16 addressing mode. It reads a 16-bit displacement as two consecutive
 * bytes, low byte first, and returns it inside a BIDAM_BP_DI_D16. Null is returned if isOpcMatch
 * rejects the image.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.BIDAM_BP_DI_D16;

/**
 * Decoder item for the {@code BIDAM_BP_DI_D16} addressing mode.
 */
public final class DecoderBIDAM_BP_DI_D16 extends DecoderItem {

   private static DecoderBIDAM_BP_DI_D16 instance = null;

   public static DecoderBIDAM_BP_DI_D16 get() {
      if (null == instance) {
         instance = new DecoderBIDAM_BP_DI_D16();
      }
      return instance;
   }

   private DecoderBIDAM_BP_DI_D16() {
      // Size 16 covers the two byte reads in decode; no fixed pattern is given.
      super(16, true, null, null);
   }

   @Override
   public DecoderResult decode(BitVector img) {
      if (!isOpcMatch(img)) {
         return null;
      }

      img.field(0, getMaxImageSize() - 1);
      resetPosition();

      Immediate disp = null;
      // The displacement is built as a WORD and filled piece by piece, not read in one go.
      disp = new Immediate(TypeDefs.WORD);
      // The first byte read fills bits 7..0 and the second fills bits 15..8, so the bytes 0x34
      // then 0x12 give 0x1234. Swapping these two lines would swap the halves.
      disp.access().bitField(7, 0).store(readNextImmediate(img, TypeDefs.BYTE).access().load());
      disp.access().bitField(15, 8).store(readNextImmediate(img, TypeDefs.BYTE).access().load());

      return newResult(new BIDAM_BP_DI_D16(disp));
   }
}

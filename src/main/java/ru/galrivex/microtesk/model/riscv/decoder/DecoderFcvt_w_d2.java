/*
 * Decodes images with 001 in bits 14..12 into a two-operand fcvt_w_d2. It checks its own pattern
 * and mask, then runs the shared DecoderFcvt_w_d on the same image. From the fcvt_w_d that comes
 * back it copies rd and rs1 and leaves the immediate behind. Its pattern agrees with the fcvt_w_d
 * pattern on every bit that decoder's mask keeps, so the nested fixed-field matches see the same
 * values.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_w_d;
import ru.galrivex.microtesk.model.riscv.op.fcvt_w_d2;

// -----------------------------------------------------------------------------------------------
// RegisterType       :non-terminal <X>
// OperationType      :fcvt_w_d2
// -----------------------------------------------------------------------------------------------
public final class DecoderFcvt_w_d2 extends DecoderItem
{
   // -----------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   private static DecoderFcvt_w_d2 instance = null;
   /**
    * Returns the lazily created single instance.
    */
   public static DecoderFcvt_w_d2 get()
   {
      if (null == instance)
         instance = new DecoderFcvt_w_d2();
      return instance;
   }
   // ------------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   // -----------------------------------------------------------------------------------------------
   
      private DecoderFcvt_w_d2()
      {
         // The mask also covers bits 14..12, and the pattern demands 001 there. An image carrying
         // 000 in that field fails here but still decodes as fcvt_w_d.
         super(32,true
         // Opcode match pattern ----------------------------------------------------------------------
         ,"11000010000000000001000001010011","11111111111100000111000001111111"      
         // Opcode match pattern ----------------------------------------------------------------------
       );
      }
   
      @Override
      public DecoderResult decode(BitVector image)
      {
         // Only the whole-word test runs here; the fields are checked inside the nested decoder.
         if( !isOpcMatch(image) )
            return null;
      
         // The position is reset so that the nested decoder begins at the first field.
         resetPosition();        

         X rd = null;         
         F rs1 = null;         
      
         // A null means DecoderFcvt_w_d rejected the image, and this decoder rejects it too.
         fcvt_w_d group_ = (fcvt_w_d)readNextPrimitive(image, DecoderFcvt_w_d.get());
         if( null == group_ )
            return null;
             
         // Only the registers are carried over, because fcvt_w_d2 is built from rd and rs1.
         rd = group_.rd;
         rs1 = group_.rs1;
         return newResult( new fcvt_w_d2(rd,rs1) );
      }   
}

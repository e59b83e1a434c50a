/*
 * Recognises one 32-bit image and builds an fcvt_s_w with an F destination and an X source. decode
 * checks the whole word against the pattern and mask, then matches fixed fields and reads
 * registers in order from the top. It returns null at the first failed check. Its layout is shared
 * with the other fcvt_s_* decoders that take an X source, and only the 5-bit field above rs1
 * differs.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_s_w;

// -----------------------------------------------------------------------------------------------
// RegisterType       :non-terminal <F>
// OperationType      :fcvt_s_w
// -----------------------------------------------------------------------------------------------
public final class DecoderFcvt_s_w extends DecoderItem
{
   // -----------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   private static DecoderFcvt_s_w instance = null;
   /**
    * Lazily creates the shared instance and returns it on each call.
    */
   public static DecoderFcvt_s_w get()
   {
      if (null == instance)
         instance = new DecoderFcvt_s_w();
      return instance;
   }
   // ------------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   // -----------------------------------------------------------------------------------------------
   
      private DecoderFcvt_s_w()
      {
         // Bits 24..20 are 00000 here, against 00001, 00010 and 00011 in fcvt_s_wu, fcvt_s_l and
         // fcvt_s_lu; bits 14..12 are fixed at 000.
         super(32,true
         // Opcode match pattern ----------------------------------------------------------------------
         ,"11010000000000000000000001010011","11111111111100000111000001111111"      
         // Opcode match pattern ----------------------------------------------------------------------
       );
      }
   
      @Override
      public DecoderResult decode(BitVector image)
      {
         // A mismatch on the whole word returns null before any field is read.
         if( !isOpcMatch(image) )
            return null;
      
         // The sequential reads need a reset position and must run in this order.
         resetPosition();        

         F rd = null;         
         X rs1 = null;         
   
            // The top 7 bits are matched and the position moves past them.
            if( !matchNextOpc(image, BitVector.valueOf("1101000",2, 7)) )
               return null;
          
            // The 5-bit value 00000 picks fcvt_s_w over its sibling conversions.
            if( !matchNextOpc(image, BitVector.valueOf("00000",2, 5)) )
               return null;
             
               // rs1 is an X register, and a null from its decoder rejects the image.
               rs1 = (X) readNextPrimitive(image, DecoderX.get());
               if( null == rs1 )
                  return null;
                
            // The field between the registers must be 000.
            if( !matchNextOpc(image, BitVector.valueOf("000",2, 3)) )
               return null;
          
               // rd is an F register, and a null rejects the image.
               rd = (F) readNextPrimitive(image, DecoderF.get());
               if( null == rd )
                  return null;
                
            // The low 7 bits must match the pattern.
            if( !matchNextOpc(image, BitVector.valueOf("1010011",2, 7)) )
               return null;
                      
         // rd is passed first, then rs1.
         return newResult( new fcvt_s_w(rd,rs1) );
      }   
}

/*
 * Recognises one 32-bit image and builds an fcvt_s_d whose destination and source are both F
 * registers, with no immediate. decode checks the whole image against the constructor's pattern
 * and mask. It then matches the top 7 and next 5 bits and reads rs1. It then matches a fixed 000,
 * reads rd and matches the low 7 bits. Each check returns null on failure, leaving the image free
 * for other decoders.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fcvt_s_d;

// -----------------------------------------------------------------------------------------------
// RegisterType       :non-terminal <F>
// OperationType      :fcvt_s_d
// -----------------------------------------------------------------------------------------------
public final class DecoderFcvt_s_d extends DecoderItem
{
   // -----------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   private static DecoderFcvt_s_d instance = null;
   /**
    * Creates the instance on first use and returns that object on every call.
    */
   public static DecoderFcvt_s_d get()
   {
      if (null == instance)
         instance = new DecoderFcvt_s_d();
      return instance;
   }
   // ------------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   // -----------------------------------------------------------------------------------------------
   
      private DecoderFcvt_s_d()
      {
         // Unlike the decoders that read a rounding immediate, this mask keeps bits 14..12 and the
         // pattern holds 000 there, so only bits 19..15 and 11..7 are free for the two registers.
         super(32,true
         // Opcode match pattern ----------------------------------------------------------------------
         ,"01000000000100000000000001010011","11111111111100000111000001111111"      
         // Opcode match pattern ----------------------------------------------------------------------
       );
      }
   
      @Override
      public DecoderResult decode(BitVector image)
      {
         // A whole-word mismatch returns null before any field is read.
         if( !isOpcMatch(image) )
            return null;
      
         // The reads below are positional and consume fields in order from the top, so the
         // position is reset first.
         resetPosition();        

         F rd = null;         
         F rs1 = null;         
   
            // Same 7 bits as the top of the pattern; matching them advances past that field.
            if( !matchNextOpc(image, BitVector.valueOf("0100000",2, 7)) )
               return null;
          
            // This 5-bit field comes right above rs1 and must be 00001.
            if( !matchNextOpc(image, BitVector.valueOf("00001",2, 5)) )
               return null;
             
               // Both operands come from the F register decoder, and a null here rejects the
               // image.
               rs1 = (F) readNextPrimitive(image, DecoderF.get());
               if( null == rs1 )
                  return null;
                
            // The 3 bits between the registers are matched rather than read, so they must be 000,
            // which also agrees with the mask.
            if( !matchNextOpc(image, BitVector.valueOf("000",2, 3)) )
               return null;
          
               // A null from the destination read also rejects the image.
               rd = (F) readNextPrimitive(image, DecoderF.get());
               if( null == rd )
                  return null;
                
            // The last 7 bits must equal the pattern's low 7.
            if( !matchNextOpc(image, BitVector.valueOf("1010011",2, 7)) )
               return null;
                      
         // rd is passed before rs1, although rs1 was read first.
         return newResult( new fcvt_s_d(rd,rs1) );
      }   
}

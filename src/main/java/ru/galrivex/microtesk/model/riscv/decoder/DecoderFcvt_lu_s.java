/*
 * Recognises one 32-bit image and builds an fcvt_lu_s with an X destination, an F source and a
 * 3-bit immediate. decode checks the whole image against the constructor's pattern and mask, then
 * reads the fields one after another from the top. Each fixed field is matched, each register is
 * decoded by its own shared decoder, and the immediate is read as a value. Any failure returns
 * null. DecoderFcvt_lu_s2 reuses the shared instance from get to decode its images.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_lu_s;

// -----------------------------------------------------------------------------------------------
// RegisterType       :non-terminal <X>
// OperationType      :fcvt_lu_s
// -----------------------------------------------------------------------------------------------
public final class DecoderFcvt_lu_s extends DecoderItem
{
   // -----------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   private static DecoderFcvt_lu_s instance = null;
   /**
    * Builds the instance lazily on the first call; every later call returns the same object.
    */
   public static DecoderFcvt_lu_s get()
   {
      if (null == instance)
         instance = new DecoderFcvt_lu_s();
      return instance;
   }
   // ------------------------------------------------------------------------------------------------
   // Singleton --------------------------------------------------------------------------------------
   // -----------------------------------------------------------------------------------------------
   
      private DecoderFcvt_lu_s()
      {
         // This pattern differs from DecoderFcvt_lu_d only in bit 25 (1100000 instead of 1100001
         // in the top 7), and that single bit decides which of the two decoders accepts an image.
         // Bits 19..7 are left free for rs1, the immediate and rd.
         super(32,true
         // Opcode match pattern ----------------------------------------------------------------------
         ,"11000000001100000000000001010011","11111111111100000000000001111111"      
         // Opcode match pattern ----------------------------------------------------------------------
       );
      }
   
      @Override
      public DecoderResult decode(BitVector image)
      {
         // A mismatch against pattern and mask returns null before any field is read.
         if( !isOpcMatch(image) )
            return null;
      
         // The field reads below consume the image in sequence, so they need a fresh starting
         // position and must keep this order.
         resetPosition();        

         X rd = null;         
         F rs1 = null;         
         Immediate op_round_mod = null;         
   
            // Same slices as the pattern's top 12 bits, re-matched so that the position advances
            // past them.
            if( !matchNextOpc(image, BitVector.valueOf("1100000",2, 7)) )
               return null;
          
            if( !matchNextOpc(image, BitVector.valueOf("00011",2, 5)) )
               return null;
             
               // A null from the F register decoder rejects the whole image.
               rs1 = (F) readNextPrimitive(image, DecoderF.get());
               if( null == rs1 )
                  return null;
                
            // All 8 values of these 3 bits are accepted, including the 001 that DecoderFcvt_lu_s2
            // requires.
            op_round_mod = readNextImmediate(image, Type.CARD(3));           
            
               // rd uses the X register decoder; a null result rejects the image.
               rd = (X) readNextPrimitive(image, DecoderX.get());
               if( null == rd )
                  return null;
                
            if( !matchNextOpc(image, BitVector.valueOf("1010011",2, 7)) )
               return null;
                      
         // The operation receives rd first, although rs1 and the immediate were read before it.
         return newResult( new fcvt_lu_s(rd,rs1,op_round_mod) );
      }   
}

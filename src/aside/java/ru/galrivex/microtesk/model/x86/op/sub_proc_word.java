/*
 * Models x86 word subtraction: action computes op1 − op2 in 17 bits into the PE temporary
 * tmpw_res. It then reads that temporary back to set OF, CF, AF, ZF and SF, so the difference has
 * to be stored first. Neither operand is written. Info declares the two word arguments and builds
 * instances from an argument map.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * x86 model: sub operation definition.
 */
public final class sub_proc_word extends Operation {

   private static final class Info extends InfoAndRule {
      Info() {
         super(sub_proc_word.class, "sub_proc_word", new ArgumentDecls().add("op1", TypeDefs.WORD)
                                                   .add("op2", TypeDefs.WORD));
         
      }

      @Override
      public Operation create(Map<String, Primitive> args) {
         // Each cast throws ClassCastException if its argument is not an Immediate.
         final Immediate op1 = (Immediate) getArgument("op1", args);
         final Immediate op2 = (Immediate) getArgument("op2", args);
      
         return new sub_proc_word(op1, op2);
      }
   }

   public static final IInfo INFO = new Info();

   public final Immediate op1;
   public final Immediate op2;

   /**
    * The type checks run only when Java assertions are enabled.
    */
   public sub_proc_word(Immediate op1, Immediate op2) {
      assert (TypeDefs.WORD.equals(op1.getType()));
      assert (TypeDefs.WORD.equals(op2.getType()));

      this.op1 = op1;
      this.op2 = op2;
   }
   
   @Override
   public void action(PEState peState) {
      final PE pe = (PE) peState;
	 
      
      // Both operands are zero-extended to 17 bits before the subtraction, so bit 16 of the
      // difference holds the borrow. For example, 0x0001 − 0x0002 gives 0x1FFFF (bit 16 = 1, low
      // word 0xFFFF), while 0x0005 − 0x0002 gives 0x00003 with bit 16 = 0.
      pe.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access(pe).load()).subtract(Data.zeroExtend(Type.CARD(17), op2.access(pe).load())));
      // OF needs the two operands' sign bits to differ and the result's sign bit to differ from
      // op1's. For example, 0x8000 − 0x0001 = 0x7FFF: the signs are 1 and 0 and the result sign is
      // 0, so OF = 1.
      pe.OF.access().store(
          Data.valueOf(TypeDefs.BIT, (!op1.access(pe).bitField(15, 15).load().equals(op2.access(pe).bitField(15, 15).load()) && !(op1.access(pe).bitField(15, 15).load().equals(pe.tmpw_res.access().bitField(15, 15).load())))));	               
	  
      // CF is the borrow in bit 16, produced above.
      pe.CF.access().store(pe.tmpw_res.access().bitField(16, 16).load());	               
      // AF tests bit 4, as in the byte form. The four AND terms are the odd-parity cases, so AF =
      // op1[4] XOR op2[4] XOR result[4]. For example, 0x0010 − 0x0001 = 0x000F gives 1 XOR 0 XOR 0
      // = 1.
      pe.AF.access().store(
           (
    	((op1.access(pe).bitField(4, 4).load().not().and(op2.access(pe).bitField(4, 4).load().not())).and(pe.tmpw_res.access().bitField(4, 4).load())
        .or(op1.access(pe).bitField(4, 4).load().not().and(op2.access(pe).bitField(4, 4).load()).and(pe.tmpw_res.access().bitField(4, 4).load().not())))
        .or((op1.access(pe).bitField(4, 4).load().and(op2.access(pe).bitField(4, 4).load().not()).and(pe.tmpw_res.access().bitField(4, 4).load().not()))
        .or(op1.access(pe).bitField(4, 4).load().and(op2.access(pe).bitField(4, 4).load()).and(pe.tmpw_res.access().bitField(4, 4).load()))))	               
		);
      // ZF ignores the borrow bit 16 and looks only at bits 0 to 15.
      pe.ZF.access().store(
      	    Data.valueOf(TypeDefs.BIT, pe.tmpw_res.access().bitField(0, 15).load().equals(Data.valueOf(Type.CARD(16), 0))));	               
      pe.SF.access().store(
           Data.valueOf(TypeDefs.BIT, (pe.tmpw_res.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1)))));	               
      
     }
     
    
}

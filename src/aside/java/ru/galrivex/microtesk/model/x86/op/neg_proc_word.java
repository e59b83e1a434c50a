/*
 * Models x86 word negation: action stores 0 − op1, widened to 17 bits, in the PE temporary
 * tmpw_res and then sets OF, CF, AF, SF and ZF from op1 and that temporary, so the store has to
 * come first. Info declares the single word argument op1 and builds instances from an argument
 * map.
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
 * x86 model: neg operation definition.
 */
public final class neg_proc_word extends Operation {

   private static final class Info extends InfoAndRule {
      Info() {
         super(neg_proc_word.class, "neg_proc_word", new ArgumentDecls().add("op1", TypeDefs.WORD));
         
      }

      @Override
      public Operation create(Map<String, Primitive> args) {
         // The cast throws ClassCastException if the argument named "op1" is not an Immediate.
         final Immediate op1 = (Immediate) getArgument("op1", args);
      
         return new neg_proc_word(op1);
      }
   }

   public static final IInfo INFO = new Info();

   public final Immediate op1;

   /**
    * The type check runs only when Java assertions are enabled; without them any Immediate is
    * accepted.
    */
   public neg_proc_word(Immediate op1) {
      assert (TypeDefs.WORD.equals(op1.getType()));

      this.op1 = op1;
   }
   
   @Override
   public void action(PEState peState) {
      final PE pe = (PE) peState;
	 
      pe.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), Data.valueOf(TypeDefs.WORD, 0).subtract(op1.access(pe).load())));

      // OF is set only when op1 and the result both have bit 15 set. That happens only for op1 =
      // 0x8000, whose negation is 0x8000 again.
      pe.OF.access().store(
           Data.valueOf(TypeDefs.BIT, (op1.access(pe).bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1)) && (pe.tmpw_res.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1))))));	               
	  
      // CF is set for every nonzero operand. For example, op1 = 0x0001 gives the result 0xFFFF and
      // CF = 1; only op1 = 0 clears CF.
      pe.CF.access().store(
     	       Data.valueOf(TypeDefs.BIT, !op1.access(pe).load().equals(Data.valueOf(TypeDefs.WORD, 0))));
      // AF still tests bit 4, as in the byte form: bit 4 of op1 XOR bit 4 of the result. For op1 =
      // 0x0010 the result is 0xFFF0, so AF = 1 XOR 1 = 0.
      pe.AF.access().store(
               (op1.access(pe).bitField(4, 4).load().not().and((pe.tmpw_res.access().bitField(4, 4).load()))
              .or(op1.access(pe).bitField(4, 4).load().and(pe.tmpw_res.access().bitField(4, 4).load().not()))));	               
      pe.SF.access().store(
           Data.valueOf(TypeDefs.BIT, (pe.tmpw_res.access().bitField(15, 15).load().equals(Data.valueOf(Type.CARD(1), 1)))));	               
      // ZF looks only at bits 0 to 15, leaving out bit 16 of the 17-bit temporary.
      pe.ZF.access().store(
      	   Data.valueOf(TypeDefs.BIT, pe.tmpw_res.access().bitField(0, 15).load().equals(Data.valueOf(Type.CARD(16), 0))));	               
      
     }
     
    
}

/*
 * Models x86 byte negation: action stores 0 − op1 in the PE temporary tmpb_res and then sets OF,
 * CF, AF, SF and ZF from op1 and that temporary, so the store has to come first. Info declares the
 * single byte argument op1 and builds instances from an argument map.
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
public final class neg_proc_byte extends Operation {

   private static final class Info extends InfoAndRule {
      Info() {
         super(neg_proc_byte.class, "neg_proc_byte", new ArgumentDecls().add("op1", TypeDefs.BYTE));
         
      }

      /**
       * The cast throws ClassCastException if the argument named "op1" is not an Immediate.
       */
      @Override
      public Operation create(Map<String, Primitive> args) {
         final Immediate op1 = (Immediate) getArgument("op1", args);
      
         return new neg_proc_byte(op1);
      }
   }

   public static final IInfo INFO = new Info();

   public final Immediate op1;

   /**
    * The type check runs only when Java assertions are enabled; without them any Immediate is
    * accepted.
    */
   public neg_proc_byte(Immediate op1) {
      assert (TypeDefs.BYTE.equals(op1.getType()));

      this.op1 = op1;
   }
   
   @Override
   public void action(PEState peState) {
      final PE pe = (PE) peState;
	 
      pe.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), Data.valueOf(TypeDefs.BYTE, 0).subtract(op1.access(pe).load())));

      // OF is set only when op1 and the result both have bit 7 set. That happens only for op1 =
      // 0x80, whose negation is 0x80 again.
      pe.OF.access().store(
          Data.valueOf(TypeDefs.BIT, (op1.access(pe).bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1)) && (pe.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1))))));	               
	  
      // CF is set for every nonzero operand. For example, op1 = 0x01 gives the result 0xFF and CF
      // = 1; only op1 = 0 clears CF.
      pe.CF.access().store(
     	       Data.valueOf(TypeDefs.BIT, !op1.access(pe).load().equals(Data.valueOf(TypeDefs.BYTE, 0))));
      // AF is bit 4 of op1 XOR bit 4 of the result, written as two AND terms joined by OR. With
      // op1 = 0x01 and result 0xFF, that is 0 XOR 1 = 1.
      pe.AF.access().store(
               (op1.access(pe).bitField(4, 4).load().not().and((pe.tmpb_res.access().bitField(4, 4).load()))
              .or(op1.access(pe).bitField(4, 4).load().and(pe.tmpb_res.access().bitField(4, 4).load().not()))));	               
      pe.SF.access().store(
           Data.valueOf(TypeDefs.BIT, (pe.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1)))));	               
      // ZF looks only at bits 0 to 7 of the nine-bit temporary.
      pe.ZF.access().store(
      	   Data.valueOf(TypeDefs.BIT, pe.tmpb_res.access().bitField(0, 7).load().equals(Data.valueOf(Type.CARD(8), 0))));	               
      
     }
     
    
}

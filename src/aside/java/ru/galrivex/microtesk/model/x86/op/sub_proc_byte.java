/*
 * Models x86 byte subtraction: action computes op1 − op2 in nine bits into the PE temporary
 * tmpb_res. It then reads that temporary back to set OF, CF, AF, ZF and SF, so the difference has
 * to be stored first. Neither operand is written. Info declares the two byte arguments and builds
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
public final class sub_proc_byte extends Operation {

   private static final class Info extends InfoAndRule {
      Info() {
         super(sub_proc_byte.class, "sub_proc_byte", new ArgumentDecls().add("op1", TypeDefs.BYTE)
                                                   .add("op2", TypeDefs.BYTE));
         
      }

      @Override
      public Operation create(Map<String, Primitive> args) {
         // Each cast throws ClassCastException if its argument is not an Immediate.
         final Immediate op1 = (Immediate) getArgument("op1", args);
         final Immediate op2 = (Immediate) getArgument("op2", args);
      
         return new sub_proc_byte(op1, op2);
      }
   }

   public static final IInfo INFO = new Info();

   public final Immediate op1;
   public final Immediate op2;

   /**
    * The type checks run only when Java assertions are enabled.
    */
   public sub_proc_byte(Immediate op1, Immediate op2) {
      assert (TypeDefs.BYTE.equals(op1.getType()));
      assert (TypeDefs.BYTE.equals(op2.getType()));

      this.op1 = op1;
      this.op2 = op2;
   }
   
   @Override
   public void action(PEState peState) {
      final PE pe = (PE) peState;
	 
      
      // Both operands are zero-extended to nine bits before the subtraction, so bit 8 of the
      // difference holds the borrow. For example, 0x01 − 0x02 gives 0x1FF (bit 8 = 1, low byte
      // 0xFF), while 0x05 − 0x02 gives 0x003 with bit 8 = 0.
      pe.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), op1.access(pe).load()).subtract(Data.zeroExtend(Type.CARD(9), op2.access(pe).load())));
      // OF needs the two operands' sign bits to differ and the result's sign bit to differ from
      // op1's. For example, 0x80 − 0x01 = 0x7F: the signs are 1 and 0 and the result sign is 0, so
      // OF = 1.
      pe.OF.access().store(
          Data.valueOf(TypeDefs.BIT, (!op1.access(pe).bitField(7, 7).load().equals(op2.access(pe).bitField(7, 7).load()) && !(op1.access(pe).bitField(7, 7).load().equals(pe.tmpb_res.access().bitField(7, 7).load())))));	               
	  
      // CF is the borrow in bit 8, produced above.
      pe.CF.access().store(pe.tmpb_res.access().bitField(8, 8).load());	               
      // The four AND terms cover the cases with an odd number of ones among bit 4 of op1, op2 and
      // the result, so AF = op1[4] XOR op2[4] XOR result[4]. For example, 0x10 − 0x01 = 0x0F gives
      // 1 XOR 0 XOR 0 = 1.
      pe.AF.access().store(
           (
    	((op1.access(pe).bitField(4, 4).load().not().and(op2.access(pe).bitField(4, 4).load().not())).and(pe.tmpb_res.access().bitField(4, 4).load())
        .or(op1.access(pe).bitField(4, 4).load().not().and(op2.access(pe).bitField(4, 4).load()).and(pe.tmpb_res.access().bitField(4, 4).load().not())))
        .or((op1.access(pe).bitField(4, 4).load().and(op2.access(pe).bitField(4, 4).load().not()).and(pe.tmpb_res.access().bitField(4, 4).load().not()))
        .or(op1.access(pe).bitField(4, 4).load().and(op2.access(pe).bitField(4, 4).load()).and(pe.tmpb_res.access().bitField(4, 4).load()))))	               
		);
      // ZF ignores the borrow bit, so 0x05 − 0x05 sets ZF and 0x01 − 0x02 does not.
      pe.ZF.access().store(
      	    Data.valueOf(TypeDefs.BIT, pe.tmpb_res.access().bitField(0, 7).load().equals(Data.valueOf(Type.CARD(8), 0))));	               
      pe.SF.access().store(
           Data.valueOf(TypeDefs.BIT, (pe.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1)))));	               
      
     }
     
    
}

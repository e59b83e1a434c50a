/*
 * Models the flag effects of x86 byte OR: action ORs op1 and op2 and keeps the result only in the
 * PE temporary tmpb_res. It then clears CF and OF and derives SF and ZF from that temporary. AF is
 * not written, so it keeps its previous value. Info declares the two byte arguments and builds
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
 * x86 model: or operation definition.
 */
public final class or_proc_byte extends Operation {

   private static final class Info extends InfoAndRule {
      Info() {
         super(or_proc_byte.class, "or_proc_byte", new ArgumentDecls().add("op1", TypeDefs.BYTE)
                                                   .add("op2", TypeDefs.BYTE));
         
      }

      @Override
      public Operation create(Map<String, Primitive> args) {
         // Each cast throws ClassCastException if its argument is not an Immediate.
         final Immediate op1 = (Immediate) getArgument("op1", args);
         final Immediate op2 = (Immediate) getArgument("op2", args);
      
         return new or_proc_byte(op1, op2);
      }
   }

   public static final IInfo INFO = new Info();

   public final Immediate op1;
   public final Immediate op2;

   /**
    * The type checks run only when Java assertions are enabled.
    */
   public or_proc_byte(Immediate op1, Immediate op2) {
      assert (TypeDefs.BYTE.equals(op1.getType()));
      assert (TypeDefs.BYTE.equals(op2.getType()));

      this.op1 = op1;
      this.op2 = op2;
   }
   
   @Override
   public void action(PEState peState) {
      final PE pe = (PE) peState;
	 
      // The byte result is zero-extended to nine bits to fit the temporary. No later step here
      // reads bit 8.
      pe.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), op1.access(pe).load().or(op2.access(pe).load())));
      pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // SF copies bit 7 of the result. For example, 0x80 OR 0x01 = 0x81 gives SF = 1 and, below,
      // ZF = 0.
      pe.SF.access().store(pe.tmpb_res.access().bitField(7, 7).load());	               
      pe.ZF.access().store(
      	    Data.valueOf(TypeDefs.BIT, pe.tmpb_res.access().bitField(0, 7).load().equals(Data.valueOf(Type.CARD(8), 0))));	               
      
     }
     
    
}

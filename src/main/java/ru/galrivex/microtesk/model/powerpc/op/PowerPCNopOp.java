/*
 * Declares the op group PowerPCNopOp, an operand-free choice whose static INFO has nop as its one
 * alternative.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class PowerPCNopOp extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "PowerPCNopOp";

  static {
    new PowerPCNopOp();
  }

  /**
   * Being the only entry, nop is the sole op this group can offer.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      nop .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private PowerPCNopOp () {
    
    }
  
  
  	
	
   }

/*
 * Declares the top-level op choice Op, which holds no operands and is described only by its static
 * INFO, listing four op groups as alternatives.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class Op extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "Op";

  static {
    new Op();
  }

  /**
   * An op group whose INFO is not listed in this array is not an alternative of Op.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      PowerPCAluOp .INFO,
      PowerPCBpuOp .INFO,
      PowerPCMmuOp .INFO,
      PowerPCNopOp .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private Op () {
    
    }
  
  
  	
	
   }

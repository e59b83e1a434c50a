/*
 * Declares the op group PowerPCBpuOp, an operand-free choice whose static INFO has
 * PowerPCBpuBranch as its one alternative.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class PowerPCBpuOp extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "PowerPCBpuOp";

  static {
    new PowerPCBpuOp();
  }

  /**
   * PowerPCBpuBranch.INFO is read here, so that class is initialized, if not already, while this
   * INFO is being built.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      PowerPCBpuBranch .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private PowerPCBpuOp () {
    
    }
  
  
  	
	
   }

/*
 * Declares the op group PowerPCAluOp, an operand-free choice whose static INFO has one
 * alternative, PowerPCArithmetic.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class PowerPCAluOp extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "PowerPCAluOp";

  static {
    new PowerPCAluOp();
  }

  /**
   * The array has one entry, so PowerPCArithmetic and the ops it lists are the only alternatives
   * this group offers.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      PowerPCArithmetic .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private PowerPCAluOp () {
    
    }
  
  
  	
	
   }

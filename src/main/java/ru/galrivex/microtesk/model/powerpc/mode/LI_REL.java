/*
 * Declares the mode LI_REL, which holds no operands and exists for its static INFO: a choice
 * between the LI_IMM and LI_LABEL_REL modes.
 */
package ru.galrivex.microtesk.model.powerpc.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class LI_REL extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "LI_REL";

  static {
    new LI_REL();
  }

  /**
   * Reading each alternative's INFO here starts that class's static initialization if it has not
   * yet run.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] { 
      LI_IMM .INFO,
      LI_LABEL_REL .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private LI_REL () {
    
    }
  
  
  	
	
   }

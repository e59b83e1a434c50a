/*
 * Declares the op group PowerPCBpuBranch, an operand-free choice whose static INFO lists as
 * alternatives the INFO of each op class from b through bcctrl.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class PowerPCBpuBranch extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "PowerPCBpuBranch";

  static {
    new PowerPCBpuBranch();
  }

  /**
   * Each name must refer to a class in this package with a static INFO, or compilation fails; the
   * order written here is the order of the alternatives array.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      b .INFO,
      ba .INFO,
      bl .INFO,
      bla .INFO,
      bclr .INFO,
      bclrl .INFO,
      blr .INFO,
      blrl .INFO,
      bc .INFO,
      bca .INFO,
      bcl .INFO,
      bcla .INFO,
      bt .INFO,
      bta .INFO,
      btl .INFO,
      btla .INFO,
      bf .INFO,
      bfa .INFO,
      bfl .INFO,
      bfla .INFO,
      bcctr .INFO,
      bcctrl .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private PowerPCBpuBranch () {
    
    }
  
  
  	
	
   }

/*
 * Declares the op group PowerPCMmuOp, an operand-free choice whose static INFO lists as
 * alternatives the INFO of each op class from stw through lhaux.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class PowerPCMmuOp extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "PowerPCMmuOp";

  static {
    new PowerPCMmuOp();
  }

  /**
   * The names come in families sharing a stem, such as stw, stwu, stwx and stwux; each is still a
   * separate class and needs its own entry here to be an alternative.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      stw .INFO,
      stwu .INFO,
      stwx .INFO,
      stwux .INFO,
      stb .INFO,
      stbu .INFO,
      stbx .INFO,
      stbux .INFO,
      sth .INFO,
      sthu .INFO,
      sthx .INFO,
      sthux .INFO,
      lwz .INFO,
      lwzu .INFO,
      lwzx .INFO,
      lwzux .INFO,
      lbz .INFO,
      lbzu .INFO,
      lbzx .INFO,
      lbzux .INFO,
      lhz .INFO,
      lhzu .INFO,
      lhzx .INFO,
      lhzux .INFO,
      lha .INFO,
      lhau .INFO,
      lhax .INFO,
      lhaux .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private PowerPCMmuOp () {
    
    }
  
  
  	
	
   }

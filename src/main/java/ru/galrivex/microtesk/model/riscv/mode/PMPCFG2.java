/*
 * Models a control-register operand with no arguments that refers to entry 930 of the CSR array.
 * Syntax and image first call init, which stores 930 in the csr_index temporary of the shared
 * TempVars. The image then reflects this register even if another mode overwrote that temporary.
 * Access and init repeat 930, so both must change in step.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPCFG2 extends IsaPrimitive { 
  public static final String NAME = "PMPCFG2";
  
  /* Reference (1 location) */
  public Location access(ProcessingElement p, TemporaryVariables temp) {
  PE pe = (PE) p; TempVars tmp = (TempVars) temp;
    // Any processing element that is not a PE makes the cast throw ClassCastException.
    return annotate(pe.CSR.access(930), tmp);
  }
  
  public void decode(TemporaryVariables temp) {
    PE pe = null; TempVars tmp = (TempVars) temp;
    
  }
  /* Target construction rule */ 
  private static final class Info extends IsaPrimitiveInfoAnd{ 
    Info() {
      super(IsaPrimitiveKind.MODE, "PMPCFG2", 
      PMPCFG2.class, TypeDefs.CSR_TYPE
      );
    } 
    /**
     * Operands are ignored because there are none, and a fresh object is returned on every call.
     */
    public IsaPrimitive create(Map<String,IsaPrimitive> args) { 
      return new PMPCFG2(); 
    } 
  } 
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /* Syntax */
  public String syntax(TemporaryVariables temp) {
    PE pe = null; TempVars tmp = (TempVars) temp;
    // Init runs here too, so the shared csr_index holds 930 after this call, even though the
    // printed text does not depend on it.
    this.init(tmp);
    return String.format("pmpcfg2");
  }
  
  /* Image (1 location) */
  public String image(TemporaryVariables temp) {
    PE pe = null; TempVars tmp = (TempVars) temp;
    this.init(tmp);
    // The string is right-aligned to 12 characters, so three characters gain nine leading spaces.
    return String.format("%12s", tmp.csr_index.access().load().toString());
  }
  
  /* Initialization */
  public void init(TemporaryVariables temp) {
    PE pe = null; TempVars tmp = (TempVars) temp;
    // The value 930 fits in 12 unsigned bits, whose maximum is 4095.
    tmp.csr_index.access().store(Data.valueOf(Type.CARD(12), 930));
  }

  
  public void action(ProcessingElement p, TemporaryVariables temp) {
    PE pe = (PE)p; TempVars tmp = (TempVars)temp;
  } 
}

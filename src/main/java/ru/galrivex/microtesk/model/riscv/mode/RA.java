/*
 * Models an argument-free operand for general register 1: access returns entry 1 of the processing
 * element's XREG array, and the operand is typed as XWORD. Syntax prints fixed text without
 * calling init, and init writes no temporary. As a result, this mode neither reads nor changes the
 * shared TempVars state.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class RA extends IsaPrimitive { 
  public static final String NAME = "RA";
  
  /* Syntax */
  public String syntax(TemporaryVariables temp) {
    PE pe = null; TempVars tmp = (TempVars) temp;
    // The result does not read tmp, so any TempVars argument yields the same text.
    return String.format("ra");
  }
    
  /* Target construction rule */ 
  private static final class Info extends IsaPrimitiveInfoAnd{ 
    Info() {
      // The descriptor registers kind MODE, the name, this class and XWORD as the data type.
      super(IsaPrimitiveKind.MODE, "RA", 
      RA.class, TypeDefs.XWORD
      );
    } 
    public IsaPrimitive create(Map<String,IsaPrimitive> args) { 
      // Operands are ignored because there are none, and a new instance is returned each time.
      return new RA(); 
    } 
  } 
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /* Reference (1 location): register x1 */
  public Location access(ProcessingElement p, TemporaryVariables temp) {
  PE pe = (PE) p; TempVars tmp = (TempVars) temp;
    // Index 1 is fixed, so every instance refers to the same register. A non-PE argument makes the
    // cast throw ClassCastException.
    return annotate(pe.XREG.access(1), tmp);
  }
  
  
  @Override
  public void init(TemporaryVariables temp) {
    // The only step is the cast, so a temp that is not a TempVars throws ClassCastException.
    PE pe = null; TempVars tmp = (TempVars)temp;
  } 
  
  public void action(ProcessingElement p, TemporaryVariables temp) {
    PE pe = (PE)p; TempVars tmp = (TempVars)temp;
  } 
  public void decode(TemporaryVariables temp) {
    PE pe = null; TempVars tmp = (TempVars) temp;
    
  }
}

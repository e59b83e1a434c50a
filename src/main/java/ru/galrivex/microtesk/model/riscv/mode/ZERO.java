/*
 * Describes the operand that always names general register 0. The Info record builds argument-free
 * instances. syntax yields the fixed text "zero", and access returns XREG entry 0. Unlike the CSR
 * modes, it has no init, so it never writes csr_index. X uses an instance of this class to name
 * index 0.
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

@SuppressWarnings("all")
public final class ZERO extends IsaPrimitive {
  public static final String NAME = "ZERO";
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered as an XWORD MODE with no arguments; create therefore ignores the map.
      super(IsaPrimitiveKind.MODE, ZERO.NAME, ZERO.class, TypeDefs.XWORD);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ZERO();
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new ZERO.Info();
  
  public ZERO() {
  }
  
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // The name is constant, so the temporaries are cast but not read.
    return String.format("zero");
  }
  

  
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = ((PE)procElem);
    final TempVars tv = ((TempVars)tempVars);
    // Index 0 is fixed, matching what X reaches when its argument is 0.
    return annotate(pe.XREG.access(0), tv);
  }
  
}

/*
 * Describes the operand that names entry 64 of the processing element's CSR array. The
 * registration record creates argument-free instances. init writes 64 into the csr_index temporary
 * that all such modes share; syntax and image call it before producing text. access indexes the
 * CSR array with the literal and leaves the temporary alone.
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

@SuppressWarnings("all")
public final class USCRATCH extends IsaPrimitive {
  public static final String NAME = "USCRATCH";
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // No arguments are added here, so the mode is a fixed XWORD operand and create needs nothing
      // from args.
      super(IsaPrimitiveKind.MODE, USCRATCH.NAME, USCRATCH.class, TypeDefs.XWORD);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new USCRATCH();
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new USCRATCH.Info();
  
  public USCRATCH() {
  }
  
  
  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Overwrites the shared csr_index with 64 as a 12-bit unsigned value; any earlier value set by
    // a sibling mode is lost.
    tv.csr_index.access().store(Data.valueOf(Type.CARD(12), 64));
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    this.init(tv);
    return String.format("uscratch");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Re-running init keeps the image in step with this mode: the loaded 64 is printed
    // right-aligned in a 12-character field.
    this.init(tv);
    return String.format("%12s", tv.csr_index.access().load().toString());
  }

  
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = ((PE)procElem);
    final TempVars tv = ((TempVars)tempVars);
    // The location is the CSR entry at index 64, wrapped by annotate with the current temporaries.
    return annotate(pe.CSR.access(64), tv);
  }
  
}

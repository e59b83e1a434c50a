/*
 * Describes the operand that names entry 67 of the processing element's CSR array. The Info record
 * creates instances without arguments. syntax and image each call init, which places 67 in the
 * csr_index temporary shared by every CSR mode, before returning text. access reaches the CSR
 * array directly at index 67.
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
public final class UTVAL extends IsaPrimitive {
  public static final String NAME = "UTVAL";
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // An XWORD MODE with an empty argument list, which is why create takes nothing from args.
      super(IsaPrimitiveKind.MODE, UTVAL.NAME, UTVAL.class, TypeDefs.XWORD);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new UTVAL();
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new UTVAL.Info();
  
  public UTVAL() {
  }
  
  
  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Stores 67 as a 12-bit unsigned value; the shared csr_index then holds this mode's entry
    // until another mode overwrites it.
    tv.csr_index.access().store(Data.valueOf(Type.CARD(12), 67));
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    this.init(tv);
    return String.format("utval");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Because init is called here, the image is 67 right-aligned in 12 characters, regardless of
    // the earlier state of csr_index.
    this.init(tv);
    return String.format("%12s", tv.csr_index.access().load().toString());
  }

  
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = ((PE)procElem);
    final TempVars tv = ((TempVars)tempVars);
    // Reads entry 67 through a literal index, so the stored temporary plays no part in the
    // location.
    return annotate(pe.CSR.access(67), tv);
  }
  
}

/*
 * Describes the operand that names entry 68 of the processing element's CSR array. The Info record
 * builds instances that take no arguments. Each text method first calls init, which writes the
 * entry number into the shared csr_index temporary. access reads the CSR array directly and does
 * not use that temporary.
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
public final class UIP extends IsaPrimitive {
  public static final String NAME = "UIP";
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registers the mode under NAME with the XWORD type and no declared arguments, so create
      // ignores its map.
      super(IsaPrimitiveKind.MODE, UIP.NAME, UIP.class, TypeDefs.XWORD);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new UIP();
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new UIP.Info();
  
  public UIP() {
  }
  
  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Stores 68 as a 12-bit unsigned value, which fits in its 0..4095 range; this overwrites
    // whatever another CSR mode last left in csr_index.
    tv.csr_index.access().store(Data.valueOf(Type.CARD(12), 68));
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    this.init(tv);
    return String.format("uip");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Calling init first means image always formats 68, not a stale index; %12s pads the text on
    // the left to 12 characters.
    this.init(tv);
    return String.format("%12s", tv.csr_index.access().load().toString());
  }

  
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = ((PE)procElem);
    final TempVars tv = ((TempVars)tempVars);
    // Uses the literal 68 rather than csr_index, so access gives the same location whether or not
    // init has run.
    return annotate(pe.CSR.access(68), tv);
  }
  
}

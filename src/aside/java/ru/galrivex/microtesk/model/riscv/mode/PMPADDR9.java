/*
 * Represents one fixed slot, 953, of the processing element's CSR array as a MODE primitive with
 * no arguments. init writes 953 into the shared csr_index temporary. syntax and image each call
 * init before producing text, so neither depends on call order.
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

public final class PMPADDR9 extends IsaPrimitive
{
  public final static String NAME = "PMPADDR9"; 

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.MODE, "PMPADDR9", PMPADDR9.class, TypeDefs.XWORD);
    }

    @Override 
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) 
    {
      return new PMPADDR9();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  @Override public void init(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars)tempVars;  
    // Stored as a 12-bit unsigned value, which holds 0 to 4095. This replaces any index another
    // primitive left in csr_index.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12),953));
  }

  @Override public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("pmpaddr9"); 
  }

  @Override public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Right-aligns the text of the index init just stored, in a field at least 12 characters wide.
    return String.format("%12s", vars.csr_index.access().load().toString());
  }

  @Override public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Uses the literal 953 rather than csr_index, so access gives the same slot whether or not
    // init has run.
    return annotate(pe.CSR.access(953), vars);
  }
}

/*
 * Represents entry 1 of the processing element's XREG array as a MODE primitive with no arguments,
 * written as "ra". Unlike the CSR modes, it overrides neither init nor image. So it sets no
 * temporaries and relies on what IsaPrimitive supplies for those two methods.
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

public final class RA extends IsaPrimitive
{
  public final static String NAME = "RA"; 

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.MODE, "RA", RA.class, TypeDefs.XWORD);
    }

    @Override 
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) 
    {
      return new RA();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  @Override public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("ra"); 
  }

  @Override public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The register index is fixed, so every instance yields the same XREG location regardless of
    // tempVars.
    return annotate(pe.XREG.access(1), vars);
  }
}

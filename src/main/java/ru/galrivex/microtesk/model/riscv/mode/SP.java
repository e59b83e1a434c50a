/*
 * Names the integer register at index 2 of the processing element's XREG array as an argument-free
 * mode with the XWORD value type, printed as sp. Unlike the CSR modes, its init stores nothing, so
 * csr_index keeps whatever another mode wrote there, and no image override is given here. action
 * and decode only cast their inputs, throwing ClassCastException when the objects are not PE or
 * TempVars.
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

public final class SP extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        SP.class,
        TypeDefs.XWORD
      );
    }

    @Override
    public IsaPrimitive create(
      final Map<String, IsaPrimitive> __arguments
    )
    {
      // The map is not read because Info registers no arguments; each call builds a new instance.
      return new SP();
    }
  }

  public static final String NAME = "SP";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public SP()
  {
  }

  @Override
  public String syntax(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;

    // The text is constant and does not call init or depend on the temporaries.
    return String.format("sp");
  }

  @Override
  public void init(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;
  }

  @Override
  public void action(final ProcessingElement pe, final TemporaryVariables __tmpVars)
  {
    final PE __pe = (PE) pe;
    final TempVars __attr = (TempVars) __tmpVars;
  }

  @Override
  public void decode(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;
  }

  @Override
  public Location access(final ProcessingElement pe, final TemporaryVariables __tmpVars)
  {
    final PE __pe = (PE) pe;
    final TempVars __attr = (TempVars) __tmpVars;

    // Index 2 is fixed, so every instance names the same register; the location is passed through
    // annotate with the temporaries.
    return annotate(__pe.XREG.access(2), __attr);
  }
}

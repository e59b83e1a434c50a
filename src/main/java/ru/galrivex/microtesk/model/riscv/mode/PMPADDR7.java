/*
 * Binds a CSR-typed mode to the fixed register index 951. init writes that index into the
 * temporary csr_index, and syntax and image run init before rendering the name or the stored
 * value. access maps the same index onto pe.CSR, while action and decode only cast their
 * arguments.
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

public final class PMPADDR7 extends IsaPrimitive
{
  public static final String NAME = "PMPADDR7";

  /**
   * Registers the mode as kind MODE with result type TypeDefs.CSR_TYPE; create ignores its
   * argument map, since the class has no fields to fill.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE,
            NAME,
            PMPADDR7.class,
            TypeDefs.CSR_TYPE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new PMPADDR7();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables _temp_vars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)_temp_vars;
    // Stored as a 12-bit unsigned value, so 951 lies within the 0 to 4095 range that CARD(12)
    // allows.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 951));
  }

  public String syntax (final TemporaryVariables _temp_vars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)_temp_vars;
    init(vars);
    return String.format("pmpaddr7");
  }

  @Override
  public String image (final TemporaryVariables _temp_vars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)_temp_vars;
    // Runs init first so the load below returns 951 rather than an index another mode left in
    // csr_index; %12s then right-aligns that text in 12 characters.
    init(vars);
    return String.format(
      "%12s",
      vars.csr_index.access().load().toString());
  }

  public void action (final ProcessingElement _pe, final TemporaryVariables _temp_vars)
  {
    final PE pe = (PE)_pe;
    final TempVars vars = (TempVars)_temp_vars;
  }

  public void decode (final TemporaryVariables _temp_vars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)_temp_vars;
  }

  @Override
  public Location access (final ProcessingElement _pe, final TemporaryVariables _temp_vars)
  {
    final PE pe = (PE)_pe;
    final TempVars vars = (TempVars)_temp_vars;
    // The index is a literal here and is not read from csr_index, so the returned Location does
    // not depend on init having run.
    return annotate(
      pe.CSR.access(951), vars);
  }
}

/*
 * Models a control and status register operand fixed at index 0xb0f. init writes that index into
 * the shared csr_index temporary, and syntax and image both run init before producing their text.
 * access maps the same index to a location in the processing element's CSR array.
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

/**
 * Mode 'MHPMCOUNTER15'.
 */

public final class MHPMCOUNTER15 extends IsaPrimitive
{
  public static final String NAME = "MHPMCOUNTER15";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MHPMCOUNTER15", MHPMCOUNTER15.class, TypeDefs.CSR_TYPE);
    }

    /**
     * The argument map is ignored because the mode has no parameters, and each call returns a new
     * instance.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MHPMCOUNTER15();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores the index as a 12-bit unsigned value; 0xb0f is 2831, which lies inside the 0 to 4095
   * range of 12 bits.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars v = (TempVars)tempVars;

    v.csr_index.access().store(
      Data.valueOf(Type.CARD(12), 0xb0f));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars v = (TempVars)tempVars;
    init(v);

    return String.format("mhpmcounter15");
  }

  /**
   * Returns csr_index as Data.toString renders it, right-aligned and padded with spaces to at
   * least twelve characters.
   */
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars v = (TempVars)tempVars;
    init(v);

    return String.format("%12s", v.csr_index.access().load().toString());
  }

  /**
   * Does nothing beyond the casts.
   */
  @Override
  public void action(final ProcessingElement currentPE, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)currentPE;
    final TempVars v = (TempVars)tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars v = (TempVars)tempVars;

  }

  /**
   * Uses the literal index rather than csr_index, so it works whether or not init has run.
   */
  @Override
  public Location access(final ProcessingElement currentPE, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)currentPE;
    final TempVars v = (TempVars)tempVars;

    return annotate(pe.CSR.access(0xb0f), v);
  }
}

/*
 * Describes an argument-free control-and-status register mode: access returns element 259 (0x103)
 * of the processing element's CSR array, and init stores the same number in the shared csr_index
 * temporary. syntax and image each call init before producing text, so the index they display is
 * this mode's own rather than one left by another mode that shares the TempVars. action and decode
 * only cast their inputs.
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

public final class SIDELEG extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        SIDELEG.class,
        TypeDefs.CSR_TYPE
      );
    }

    @Override
    public IsaPrimitive create(
      final Map<String, IsaPrimitive> __arguments
    )
    {
      // Nothing is taken from the map, since Info registers no arguments; every call builds a new
      // instance.
      return new SIDELEG();
    }
  }

  public static final String NAME = "SIDELEG";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public SIDELEG()
  {
  }

  @Override
  public void init(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;
    // 259 fits in Type.CARD(12), an unsigned 12-bit type with range 0 to 4095; the store replaces
    // whatever index csr_index held before.
    __attr.csr_index.access().store(Data.valueOf(Type.CARD(12), 259));
  }

  @Override
  public String syntax(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;

    init(__tmpVars);

    return String.format("sideleg");
  }

  @Override
  public String image(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;

    init(__tmpVars);

    // %12s pads the loaded value's string form on the left with spaces to at least 12 characters;
    // longer text is not cut.
    return String.format("%12s", __attr.csr_index.access().load().toString());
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

    // The literal 259 is used here, not csr_index, so the location does not depend on init having
    // run; annotate receives it together with the temporaries.
    return annotate(__pe.CSR.access(259), __attr);
  }
}

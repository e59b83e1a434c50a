/*
 * Models an operation with no arguments whose action leaves the PE and the temporary variables
 * untouched. Only its text "NOP" and its constant encoding are observable.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;

public final class NOP
extends IsaPrimitive
{
  public static final IsaPrimitiveInfoAnd INFO;

  static
  {
    final class Info
    extends IsaPrimitiveInfoAnd
    {
      Info()
      {
        // No addArgument calls follow, so create ignores the map it receives and returns a fresh
        // NOP each time.
        super(IsaPrimitiveKind.OP, "NOP", NOP.class, null);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        return new NOP();
      }
    }

    INFO = new Info();
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return "NOP";
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // A fixed string of 32 zero characters that depends on neither operands nor tempVars.
    return "00000000000000000000000000000000";
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    // The casts are the only work done here. They still throw ClassCastException if a non-null
    // argument of another type is passed.
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
  }
}

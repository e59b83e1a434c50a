/*
 * Models an OP primitive with no arguments whose action sets the processing element's SKIPOP flag
 * to 1. A nested Info descriptor creates instances on request, while init and decode only cast the
 * temporary variables.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class NullifyCurrentInstruction
    extends IsaPrimitive
{
  /**
   * An and-kind descriptor that registers this primitive under the name NullifyCurrentInstruction
   * together with its class.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "NullifyCurrentInstruction",
          NullifyCurrentInstruction.class,
          null);
    }

    /**
     * Ignores args and returns a fresh instance on every call, because the primitive has no
     * operands.
     */
    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args)
    {
      return new NullifyCurrentInstruction();
    }
  }

  /**
   * A single descriptor shared by all users of this primitive.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void action(
      final ProcessingElement procElem__, final TemporaryVariables tempVars__)
  {
    // These casts throw ClassCastException if the caller passes any other ProcessingElement or
    // TemporaryVariables type.
    final PE pe__ = (PE)procElem__;
    final TempVars vars__ = (TempVars)tempVars__;
    // Stores a one-bit value of 1 into SKIPOP through its access location.
    pe__.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT, 1));
/*End of action body*/
  }

  @Override
  public void init(
      final TemporaryVariables tempVars__)
  {
    // init receives no processing element, so pe__ is simply null here.
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars__;
/*End of init body*/
  }

  @Override
  public void decode(
      final TemporaryVariables tempVars__)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars__;
/*End of decode body*/
  }
}

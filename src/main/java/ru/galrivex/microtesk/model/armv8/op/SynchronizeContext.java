/*
 * Provides an internal operation with no arguments, which SetPSTATEFromPSR executes before
 * restoring state. Its action performs only the two casts and changes no model state, so that call
 * leaves the PE and the temporaries as they were.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class SynchronizeContext extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SynchronizeContext", SynchronizeContext.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each call returns a fresh instance and ignores args.
      return new SynchronizeContext();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public SynchronizeContext()
  {
    // The constructor only sets the modifier, because there are no arguments to register.
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmps = (TempVars)tempVars;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;
  }
}

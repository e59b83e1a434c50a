/*
 * Defines an internal operation with no arguments. Its action casts the processing element and the
 * temporaries but reads and writes no model state, so executing it leaves registers and
 * temporaries unchanged. Its Info entry lets the model create it by name from an empty argument
 * map.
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

public final class StopInstructionPrefetchAndEnableITR extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "StopInstructionPrefetchAndEnableITR", StopInstructionPrefetchAndEnableITR.class, null);
    }

    /**
     * The argument map is ignored, so any map, including an empty one, produces a new instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new StopInstructionPrefetchAndEnableITR();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public StopInstructionPrefetchAndEnableITR()
  {
    // The constructor only sets the modifier, because the operation has no fields to fill.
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

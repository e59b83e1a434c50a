/*
 * Reports whether the highest exception level runs AArch32 as a fixed answer: the action stores 0
 * in vars.highestELUsingAArch32Value and reads nothing from the PE. Callers execute it and then
 * read that field, so the result is 0 on every execution. It takes no arguments; create ignores
 * its map and builds a fresh instance.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Auxiliary ISA primitive to check whether the highest exception level uses AArch32.
 */
public final class HighestELUsingAArch32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "HighestELUsingAArch32",
          HighestELUsingAArch32.class,
          null
      );

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      return new HighestELUsingAArch32();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public HighestELUsingAArch32() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // The bit is 0 on every execution; no PE state is consulted.
    vars.highestELUsingAArch32Value.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}

/*
 * Answers whether a given exception level is implemented, writing 1 or 0 to vars.haveELValue for
 * callers to read after execution. Levels 0 and 1 are always reported present, while levels 2 and
 * 3 depend on the processor's HaveEL_EL2 and HaveEL_EL3 flags. The level arrives as a 2-bit
 * immediate registered both in Info and in the constructor under the name "elevel".
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Auxiliary ISA primitive to check supported/implemented exception levels.
 */
public final class HaveEL extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "HaveEL",
          HaveEL.class,
          null
      );

      // A 2-bit unsigned type limits elevel to 0 through 3, so the final else below is reached
      // only for 2 or 3 when the matching flag is not 1.
      addArgument("elevel", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate elevel = (Immediate)getArgument("elevel", args);
      return new HaveEL(elevel);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate elevel;

  public HaveEL(Immediate elevel) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.elevel = elevel;

    addArgument("elevel", elevel);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // Example: elevel 2 with HaveEL_EL2 equal to 1 stores 1; elevel 2 with HaveEL_EL2 equal to 0
    // falls to the last branch and stores 0; elevel 0 or 1 stores 1 without reading either flag.
    if (elevel.access().load().equals(Data.valueOf(Type.CARD(2), 1)) || elevel.access().load().equals(Data.valueOf(Type.CARD(2), 0)))
      vars.haveELValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else if (elevel.access().load().equals(Data.valueOf(Type.CARD(2), 2)) && pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      vars.haveELValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else if (elevel.access().load().equals(Data.valueOf(Type.CARD(2), 3)) && pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      vars.haveELValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else
      vars.haveELValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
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

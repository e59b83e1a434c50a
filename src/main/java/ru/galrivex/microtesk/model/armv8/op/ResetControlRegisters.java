/*
 * Declares an internal operation primitive with a single BIT argument, cold_reset. Info declares
 * the argument's name and type, and Info.create reads the value from a name-keyed map. The
 * constructor stores the value in a public field and registers it on the instance under the same
 * name.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ResetControlRegisters extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ResetControlRegisters", ResetControlRegisters.class, null);
      addArgument("cold_reset", TypeDefs.BIT);
    }

    /**
     * The cast requires the map entry for cold_reset to be an Immediate; an entry of another
     * primitive class raises ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate cold_reset = (Immediate) getArgument("cold_reset", args);

      return new ResetControlRegisters(cold_reset);
    }
  }

  /**
   * Created once when the class loads and shared by every caller; it declares the single argument
   * that create expects.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cold_reset;

  public ResetControlRegisters(Immediate cold_reset) {

    this.modifier = Primitive.Modifier.INTERNAL;

    this.cold_reset = cold_reset;

    // Uses the same name as Info, so a lookup by argument name finds this value on the instance.
    addArgument("cold_reset", cold_reset);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}

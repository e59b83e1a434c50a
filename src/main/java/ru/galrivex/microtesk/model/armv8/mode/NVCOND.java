/*
 * Models the nv condition operand. init writes code 15 into the shared mod_number temporary, and
 * syntax and image give the fixed text nv and bits 1111. action sets the cond_holds temporary to 1
 * without reading any PE state. syntax, image and action each call init first, so mod_number holds
 * this code after any of them runs.
 */
package ru.galrivex.microtesk.model.armv8.mode;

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
import ru.galrivex.microtesk.model.data.Type;

/**
 * Describes the {@code NVCOND} OP(mode).
 * 
 */
public final class NVCOND extends IsaPrimitive {
  public final static String NAME = "NVCOND";

  /**
   * Registers a MODE with no value type, and the class has no access override, so this mode names
   * no location.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            NVCOND.class,
            null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new NVCOND();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public NVCOND() {
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Stores code 15 as CARD(4), which matches the 1111 image.
    vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 15));

  }

  public String syntax(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("nv");
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("1111");
  }

  public void action(final ProcessingElement pe_, final TemporaryVariables tv) {
    // The PE cast still runs, so an element that is not a PE throws ClassCastException even though
    // no flag is read.
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // In A64, nv (1111) behaves as al: the condition always holds.
    vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  /**
   * Does nothing, because the code comes from init.
   */
  public void decode(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
  }

}

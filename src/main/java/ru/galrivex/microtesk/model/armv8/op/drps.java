/*
 * Models the drps op, which takes no arguments. syntax and image return fixed text. action runs
 * Halted, then a check that may invoke UnallocatedEncoding, and then DRPSInstruction, all against
 * the same PE and temporaries. Info builds the op on its own or, through the "#root" shortcut,
 * wrapped in instruction.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class drps extends IsaPrimitive {
  // Constructors

  public drps() {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
  }

  // Initialization

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("drps");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // A fixed 32-character bit string, since the op has no operand fields to fill in.
    return String.format("11010110101111110000001111100000");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // Halted runs first because the condition below reads haltedValue from the same temporaries it
    // was given.
    new Halted().execute(pe, vars);
    // UnallocatedEncoding runs when haltedValue is bit 0 or when PSTATE_EL is 0b00. For example,
    // PSTATE_EL holding 0b00 reaches it even when haltedValue is 1, while haltedValue 1 with
    // PSTATE_EL 0b01 skips it.
    if (vars.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
        || pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0b00))) {
      new UnallocatedEncoding().execute(pe, vars);
    }
    // This call is outside the if, so it follows the check on both paths unless
    // UnallocatedEncoding itself ends execution.
    new DRPSInstruction().execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  // Info

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "drps", drps.class, null);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new drps();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "drps", instruction.class, null);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new instruction(new drps());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}

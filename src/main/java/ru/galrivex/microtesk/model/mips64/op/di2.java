/*
 * Describes a form of di with no operand in its text: syntax prints plain "di", image returns one
 * fixed 32-character bit string, and action runs a di built on register 0. Its Info and "#root"
 * shortcut follow the same pattern as di. They take an R argument named "bug", and the shortcut
 * wraps the result in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class di2 extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "di2", di2.class, null);
      addArgument("bug", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R bug = (R) getArgument("bug", args);
      return new di2(bug);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "di2", instruction.class, null);
      addArgument("bug", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R bug = (R) getArgument("bug", args);
      return new instruction(new di2(bug));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R bug;

  public di2(final R bug) {
    assert R.INFO.isSupported(bug);
    this.bug = bug;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return "di";
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // This is di's image with all five register-slot characters set to 0.
    return "01000001011000000110000000000000";
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // A fresh di is built whose R operand wraps the 5-bit immediate 0 and is executed on the same
    // processing element and TempVars. It stores the prior status value through that operand and
    // clears C0_STATUS_IE.
    init(vars__);
    (new di(new R(new Immediate(Data.valueOf(Type.CARD(5), 0))))).execute(pe__, vars__);
  }
}

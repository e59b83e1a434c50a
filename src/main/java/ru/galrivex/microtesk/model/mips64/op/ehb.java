/*
 * Models the MIPS64 ehb instruction, which takes no operands and changes no state. Info, published
 * as INFO, builds it and registers Info_instruction under "#root" for the wrapped form. Syntax and
 * image return fixed strings, and action does nothing beyond the shared cast and init.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * Execution hazard barrier, encoded as sll $0, $0, 3; the model has no hazards to clear, so it does
 * nothing.
 */
public final class ehb extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ehb", ehb.class, null);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ehb();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ehb", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new ehb());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ehb() {
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return "ehb";
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Per the class comment, this is sll with all register fields zero. Bits 10..6, the
    // shift-amount field, hold 3, and every other bit is zero.
    return "00000000000000000000000011000000";
  }

  /**
   * After the common cast and init, nothing is loaded or stored. Executing ehb therefore leaves
   * every register unchanged.
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }
}

/*
 * Models a copy of the LO register into a general register. Info takes a single REG argument rd,
 * and Info_instruction returns the same op inside an instruction. syntax and image render the op
 * from rd alone. action loads element 0 of LO into rd.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * mflo instruction.
 *       Usage: mflo rd
 */
public final class mflo extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mflo", mflo.class, null);
      addArgument("rd", REG.INFO);
      // Through the "#root" shortcut the op can also be created wrapped in instruction, from the
      // same rd argument.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      return new mflo(rd);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mflo", instruction.class, null);
      addArgument("rd", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      return new instruction(new mflo(rd));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;

  /**
   * rd is checked against REG.INFO only when assertions are enabled, and is then recorded as the
   * single argument.
   */
  public mflo(REG rd) {
    assert REG.INFO.isSupported(rd);
    this.rd = rd;
    addArgument("rd", rd);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("mflo %s", rd.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Apart from the rd image, every bit of the encoding is a fixed literal.
    return String.format("0000000000000000%s00000010010", rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // LO is accessed as a one-element memory, so index 0 is its only cell. The value is copied
    // into rd without modification.
    rd.access(pe, vars).store(pe.LO.access(0).load());
  }
}

/*
 * Models a branch offset operand written as a label. It takes a target address and the current
 * address, both of word type, and yields the difference of their bit fields. init stores that
 * difference in the shared jump_imm12 temporary. image and access each recompute the same
 * expression from the two immediates instead of reading jump_imm12 back, so all three must be
 * changed together.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class BRANCH_LABEL extends IsaPrimitive {
  public static final String NAME = "BRANCH_LABEL";

  /**
   * create expects Immediate values under both target and current. A missing or differently typed
   * argument fails the cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "BRANCH_LABEL", BRANCH_LABEL.class, Type.CARD(12));
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate target = (Immediate) getArgument("target", args);
      Immediate current = (Immediate) getArgument("current", args);
      return new BRANCH_LABEL(target, current);
    }
  }

  /**
   * Instance of the primitive information structure.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Parameters of the primitive.
   */
  public final Immediate target;
  public final Immediate current;

  public BRANCH_LABEL(Immediate target, Immediate current) {
    this.target = target;
    this.current = current;

    addArgument("target", target);
    addArgument("current", current);
  }

  /**
   * Initializes temporary variables.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Taking bits 12 down to 1 of each address drops bit 0 before the subtraction. For example,
    // target 264 and current 256 become 132 and 128, which gives 4.
    vars.jump_imm12.access().store((target.access().bitField(12, 1).load()).subtract((current.access().bitField(12, 1).load())));
  }

  /**
   * Returns the textual representation of the primitive (assembly syntax).
   */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // init runs here only for its effect on jump_imm12, since the syntax form carries no operand
    // value of its own.
    init(vars);
    return String.format(
        "");
  }

  /**
   * Returns the image representation of the primitive (assembly binary).
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
        "%s", (target.access().bitField(12, 1).load()).subtract((current.access().bitField(12, 1).load())).toString());
  }

  /**
   * Execution flow of the primitive.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Additional actions performed at the instruction decoding stage.
   */
  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Applies a value to a modifier (accessor).
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Wraps a freshly computed difference in a new Location instead of pointing at either
    // immediate. The result therefore reflects the values of target and current at each call.
    return annotate(new Location((target.access().bitField(12, 1).load()).subtract((current.access().bitField(12, 1).load()))), vars);
  }
}

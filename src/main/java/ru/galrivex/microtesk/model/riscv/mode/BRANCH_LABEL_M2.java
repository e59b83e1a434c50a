/*
 * Builds a branch operand from two immediates, a target and a current address, as the difference
 * of their bits 12..1. The nested Info registers the mode with a 12-bit CARD result and two WORD
 * arguments, and its create builds an instance from an argument map. init stores the difference in
 * jump_imm12 of the shared TempVars. image and access each compute the same difference again from
 * target and current; neither reads jump_imm12.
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

public final class BRANCH_LABEL_M2 extends IsaPrimitive {
  public final static String NAME = "BRANCH_LABEL_M2";

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, BRANCH_LABEL_M2.NAME, BRANCH_LABEL_M2.class, Type.CARD(12));
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate target =
        (Immediate) getArgument("target", args);
      final Immediate current =
        (Immediate) getArgument("current", args);
      return new BRANCH_LABEL_M2(target, current);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public final Immediate target;

  public final Immediate current;

  public BRANCH_LABEL_M2(
    final Immediate target,
    final Immediate current
                     ) {
    this.target = target;
    this.current = current;
    addArgument("target", target);
    addArgument("current", current);
  }

  /**
   * Bit 0 of each address is dropped before subtracting, so the result is half the byte distance:
   * target 40 and current 16 give fields 20 and 8, so jump_imm12 gets 12. Target 41 gives the same
   * 12.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Offset from the current address to the target, bits 12..1 (bit 0 dropped)
    vars.jump_imm12.access().
      store(target.access().bitField(12, 1).load().subtract(current.access().bitField(12, 1).load()));

    };

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // init is called for its effect on jump_imm12 in the shared vars, since the returned syntax
    // text is empty.
    init(vars);
    return String.format("");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%s",
       target.access().bitField(12, 1).load().subtract(current.access().bitField(12, 1).load()).toString());
  }

  @Override
  public Location access(
    final ProcessingElement procElem,
    final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The Location wraps a value that is recomputed from bits 12..1 of target and current on each
    // call.
    return annotate(new Location(target.access().bitField(12, 1).load().subtract(current.access().bitField(12, 1).load())), vars);
  }
}

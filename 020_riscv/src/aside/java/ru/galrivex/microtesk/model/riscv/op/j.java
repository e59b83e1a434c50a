/*
 * Models the unconditional jump j, which has no encoding or behaviour of its own. Both image and
 * action build a fresh jal with register operand 0 and the same 20-bit offset, then delegate to
 * it. Info creates a bare j, while Info_instruction, registered as the "#root" shortcut, creates
 * one already wrapped in instruction so that the PC bookkeeping there applies.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class j extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "j",
        j.class,
        null);

      addArgument("offset", Type.CARD(20));

      // The shortcut lets the jump be built directly at the instruction level, with the same
      // single offset argument.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new j(offset);
    }

  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "j",
        instruction.class,
        null);

      addArgument("offset", Type.CARD(20));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new j(offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate offset;

  public j(final Immediate offset) {
    assert Type.CARD(20).equals(offset.getType());

    this.offset = offset;

    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // The offset is printed as a number after a literal "<label>" marker, not resolved to a
    // symbolic name.
    return String.format("j <label>%d",
      offset.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Encoded as jal with x0 as the link register.
    return String.format("%s",
      new jal(
        new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
        offset
      ).image(vars)
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Calling execute on jal here does not go through instruction, so jal only writes the link
    // register and PC. The fall-through check happens in the enclosing instruction.
    new jal(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
      offset
    ).execute(pe, vars);
  }
}

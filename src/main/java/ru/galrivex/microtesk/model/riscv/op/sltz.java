/*
 * Models a two-operand set-less-than-zero with no comparison logic of its own. Both image and
 * action build a temporary slt whose third operand is a register X made from a 5-bit immediate 0.
 * As a result, the binary string and the effect on rd are exactly those of slt with that operand.
 * Info and Info_instruction accept only rd and rs, and the "#root" shortcut yields the op wrapped
 * in an instruction.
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

public final class sltz extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltz", sltz.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);

      return new sltz(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltz", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);

      return new instruction(new sltz(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  /**
   * Only two arguments are registered. The zero operand exists only inside the slt built by image
   * and action, never as a field or argument.
   */
  public sltz(X rd, X rs) {
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    return String.format("sltz %s, %s", rd.text(tvs), rs.text(tvs));
  }

  @Override
  public String image(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    // A fresh slt is built on each call, and the %s format returns its image string unchanged.
    return String.format("%s", new slt(rd, rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).image(tvs));
  }

  /**
   * execute is called on the temporary slt with this op's processing element and temporaries, so
   * rd is written by slt's action, and any change to slt changes this op too.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tv;

    // Same as slt with register x0 as the second operand
    new slt(rd, rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0)))).execute(pe, tvs);
  }

  @Override
  public void init(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }

  public void decode(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }
}

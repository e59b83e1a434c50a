/*
 * Models a one-register branch with no test of its own, delegating to bge instead of blt. X built
 * from the 5-bit value 0 is the first operand and rs is the second, matching bgtz's order but
 * using bge's test. Info and its shortcut Info_instruction create it from the named arguments rs
 * and offset; the shortcut returns it wrapped in an instruction.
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

public final class blez extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blez", blez.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", Type.CARD(12));
      // The shortcut reads rs and offset by the same names, so both argument lists must change
      // together.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new blez(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blez", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new blez(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs;
  public final Immediate offset;

  public blez(X rs, Immediate offset) {
    assert (X.INFO.isSupported(rs));
    // offset must be CARD(12), the immediate type it is passed on as to bge.
    assert (Type.CARD(12).equals(offset.getType()));
    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // Prints the stored offset, not a byte distance.
    return String.format("blez %s, <label>%d",
        rs.syntax(vars__),
        offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // The encoding is whatever bge produces for X of index 0 and rs, so blez shares bge's bits.
    return String.format("%s",
        new bge(
          new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
          rs,
          offset).image(vars__)
        );
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Branching, including any PC update, is done by bge's execute on a newly built bge. This
    // method adds no logic of its own.
    new bge(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
      rs,
      offset).execute(pe__,vars__);
  }
}

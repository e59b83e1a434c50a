/*
 * Models a one-register branch that has no test of its own. Both its encoding and its behaviour
 * come from a fresh blt, whose second register is an X built from the 5-bit value 0. Info and its
 * shortcut Info_instruction create it from the named arguments rs and offset; the shortcut returns
 * it wrapped in an instruction.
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

public final class bltz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltz", bltz.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", Type.CARD(12));
      // The shortcut's argument names must match these, since both create methods read rs and
      // offset by name.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new bltz(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltz", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new bltz(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs;
  public final Immediate offset;

  public bltz(X rs, Immediate offset) {
    assert (X.INFO.isSupported(rs));
    // offset must be CARD(12), the same type blt asserts for its imm, so handing it on to blt
    // passes that check.
    assert (Type.CARD(12).equals(offset.getType()));
    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // Prints offset as stored, without the doubling blt applies when branching.
    return String.format("bltz %s, <label>%d",
        rs.syntax(vars__),
        offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // The result is exactly blt's encoding, with rs in the rs1 place and X of index 0 in the rs2
    // place. Nothing in the bits marks it as bltz.
    return String.format("%s",
        new blt(
          rs,
          new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
          offset).image(vars__)
        );
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The branch runs through blt's execute, so the XINT comparison, the sign extension and the
    // doubling of offset are all blt's. A new blt is built on every call.
    new blt(
      rs,
      new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
      offset).execute(pe__,vars__);
  }
}

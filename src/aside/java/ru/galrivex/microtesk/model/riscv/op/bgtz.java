/*
 * Models a one-register branch built entirely on blt, with its operands placed in reverse. The
 * first register is an X built from the 5-bit value 0, and rs comes second, so blt's XINT test
 * reads as X of index 0 less than rs. Info and its shortcut Info_instruction create it from the
 * named arguments rs and offset; the shortcut wraps it in an instruction.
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

public final class bgtz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bgtz", bgtz.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", Type.CARD(12));
      // Lets the op be created already wrapped in an instruction, reading the same argument names
      // as Info.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new bgtz(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bgtz", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new bgtz(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs;
  public final Immediate offset;

  public bgtz(X rs, Immediate offset) {
    assert (X.INFO.isSupported(rs));
    // offset shares blt's CARD(12) immediate type, so the delegated blt passes its own assertion.
    assert (Type.CARD(12).equals(offset.getType()));
    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // Prints offset undoubled, as stored.
    return String.format("bgtz %s, <label>%d",
        rs.syntax(vars__),
        offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // The order is the reverse of bltz's: X of index 0 fills the rs1 field and rs fills the rs2
    // field. The bits are identical to those of a blt with these operands.
    return String.format("%s",
        new blt(
          new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
          rs,
          offset).image(vars__)
        );
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The same operand order is used for execution, so the encoding and the behaviour agree. Each
    // call builds a new blt and runs it through execute.
    new blt(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
      rs,
      offset).execute(pe__,vars__);
  }
}

/*
 * Models a one-register branch taken when the register compares below a register operand built
 * from index 0. It has no encoding or semantics of its own. Both image and action build a blt
 * whose second operand is that fixed register, so a change to blt changes bltz too. Info creates
 * the bare op from the "rs" and "offset" arguments, and its "#root" shortcut creates it wrapped in
 * an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class bltz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltz", bltz.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs_cast = (X) getArgument("rs", args);
      IsaPrimitive offset_nt = (IsaPrimitive) getArgument("offset", args);
      return new bltz(rs_cast, offset_nt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltz", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs_cast = (X) getArgument("rs", args);
      IsaPrimitive offset_nt = (IsaPrimitive) getArgument("offset", args);
      return new instruction(new bltz(rs_cast, offset_nt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs;
  public final IsaPrimitive offset;
  /**
   * rs and offset become blt's rs1 and imm, but argument maps for bltz must use the names "rs" and
   * "offset".
   */
  public bltz(X rs,IsaPrimitive offset) {
    this.rs = rs;
    this.offset = offset;

    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;
    return String.format("bltz %s, %s", (rs).text(tmpvar), (offset).text(tmpvar));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;
    // blt's image already pads to 32 characters, so "%s" passes it through unchanged. The result
    // is the blt encoding with rs2 index 0 and selector 4.
    return String.format("%s", new blt(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).image(tmpvar));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars tmpvar = (TempVars) tempVars;

    // A fresh blt is built on every call and run through execute on the same PE and temporaries.
    // The comparison, the XINT cast and the PC update are therefore blt's, including its halfword
    // scaling of the offset.
    new blt(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).execute(pe, tmpvar);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;

  }
}

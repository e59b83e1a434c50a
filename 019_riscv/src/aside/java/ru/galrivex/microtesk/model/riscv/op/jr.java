/*
 * Models jr as a thin wrapper over jalr. It carries one register argument, rs, and prints as "jr
 * <rs>". Both its encoding and its execution come from building a jalr and handing off to it. That
 * jalr has an rd made from a 5-bit zero immediate, rs1 = rs and a 12-bit zero offset. Info builds
 * a bare jr from an argument map, and its "#root" shortcut builds the same jr already wrapped in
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_IMM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class jr extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jr", jr.class, null);
      addArgument("rs", X.INFO);
      // Info_instruction takes the same single rs argument; its create differs from the one below
      // only in wrapping the new jr in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      return new jr(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jr", instruction.class, null);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs = getArgument("rs", args);
      return new instruction(new jr(rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs;

  public jr(final X rs) {
    assert X.INFO.isSupported(rs);

    this.rs = rs;
    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("jr %s",
      rs.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The encoding is whatever jalr produces for the zero-built rd, rs1 = rs and a zero offset, so
    // jr has no bit pattern of its own.
    return String.format("%s",
      new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs, new BRANCH_IMM(new Immediate(Data.valueOf(Type.CARD(12), 0)))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;


    // A fresh jalr is built on each call. By jalr.action, the target becomes rs plus zero, and PC
    // + 4 is stored through the zero-built rd.
    new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs, new BRANCH_IMM(new Immediate(Data.valueOf(Type.CARD(12), 0)))).execute(pe, vars);
  }
}

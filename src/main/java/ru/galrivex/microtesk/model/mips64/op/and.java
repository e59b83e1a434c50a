/*
 * Models a three-operand bitwise AND: action loads rs and rt from the processing element and
 * stores their AND into rd. Info creates the bare primitive from named arguments, and its "#root"
 * shortcut Info_instruction creates it wrapped in an instruction. syntax prints the operands as
 * rd, rs, rt, while image lays them out in a different order.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class and extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "and", and.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R rs = getArgument("rs", args);
      R rt = getArgument("rt", args);
      return new and(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "and", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R rs = getArgument("rs", args);
      R rt = getArgument("rt", args);
      return new instruction(new and(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * Assertions check each operand against R.INFO only when assertions are enabled.
   */
  public and(R rd, R rs, R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("and %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding puts rs, rt, rd after the six-bit prefix and closes with eleven fixed bits,
    // which gives 6 + 15 + 11 = 32 positions.
    return String.format("000000%5s%5s%5s00000100100", rs.image(vars), rt.image(vars),
        rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Java evaluates both loads and the AND before store runs, so both source values are read
    // before rd is written.
    rd.access(pe, vars).store(
        rs.access(pe, vars).load().and(rt.access(pe, vars).load()));
  }
}

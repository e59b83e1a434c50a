/*
 * Models the dmuhu operation on registers rd, rs and rt: syntax prints "dmuhu rd, rs, rt", image
 * builds the 32-bit encoding, and action multiplies the full 64 bits of rs and rt through
 * mul_unsigned_dwords and moves bits 127 to 64 of the 128-bit value in temp128 into rd.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmuhu_reg extends IsaPrimitive {

  /**
   * Declares the arguments in the order rd, rs, rt; create fetches each by that name and casts it
   * to R, so an entry of another type throws ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmuhu_reg", dmuhu_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dmuhu_reg(rd, rs, rt);
    }
  }

  /**
   * Same arguments as Info, but create wraps the new operation in an instruction, so callers going
   * through the "#root" shortcut receive an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmuhu_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dmuhu_reg(rd, rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  public dmuhu_reg(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    this.rd = rd;
    assert R.INFO.isSupported(rs);
    this.rs = rs;
    assert R.INFO.isSupported(rt);
    this.rt = rt;
  }

  /**
   * Does nothing beyond casting to TempVars, so a foreign TemporaryVariables type fails here with
   * ClassCastException before syntax, image or action produce anything.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("dmuhu %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  /**
   * The six-bit prefix and eleven-bit suffix are fixed; only the three register images vary,
   * giving 6 + 15 + 11 = 32 characters when each image is five characters long.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("000000%5s%5s%5s00011011101", rs.image(vars), rt.image(vars),
        rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    (new mul_unsigned_dwords(new Immediate(
        rs.access(pe, vars).bitField(63, 0)), new Immediate(
        rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
    // rd gets the high 64 bits; the low half left in temp128 is not stored anywhere.
    rd.access(pe, vars).store(
        vars.temp128.access().bitField(127, 64).load());
  }
}

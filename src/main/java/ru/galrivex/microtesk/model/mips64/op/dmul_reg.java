/*
 * Models the dmul operation on registers rd, rs and rt: action multiplies rs by rt through
 * mul_signed_dwords and keeps only the low 64 bits of the 128-bit product from temp128 in rd,
 * while syntax and image give the assembly text and 32-bit encoding. Info builds it from named
 * arguments.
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

public final class dmul_reg extends IsaPrimitive {

  /**
   * create looks up rd, rs and rt by the names declared here, so renaming an argument means
   * renaming it in both places and in Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmul_reg", dmul_reg.class, null);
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
      return new dmul_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmul_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dmul_reg(rd, rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * Operands are final and set once; the R.INFO checks hold only when assertions are enabled.
   */
  public dmul_reg(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    this.rd = rd;
    assert R.INFO.isSupported(rs);
    this.rs = rs;
    assert R.INFO.isSupported(rt);
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  /**
   * Operands print in the order rd, rs, rt, while image places them rs, rt, rd.
   */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("dmul %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  /**
   * The fixed parts are a six-bit prefix and an eleven-bit suffix; %5s left-pads shorter register
   * images with spaces and never truncates longer ones, so the word is 32 characters only for
   * five-character images.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("000000%5s%5s%5s00010011100", rs.image(vars), rt.image(vars),
        rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    (new mul_signed_dwords(new Immediate(
        rs.access(pe, vars).bitField(63, 0)), new Immediate(
        rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
    // Takes bits 63 to 0: a temp128 value of 2^64 + 5 leaves 5 in rd, and the high half is
    // dropped.
    rd.access(pe, vars).store(
        vars.temp128.access().bitField(63, 0).load());
  }
}

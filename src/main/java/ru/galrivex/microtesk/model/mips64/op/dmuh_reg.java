/*
 * Models the dmuh operation on registers rd, rs and rt: syntax prints its assembly text, image
 * builds its 32-bit encoding, and action multiplies rs by rt through mul_signed_dwords, then
 * copies the upper half of the 128-bit product held in temp128 into rd. Info builds it from a
 * named argument map.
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

public final class dmuh_reg extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmuh_reg", dmuh_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // Registers Info_instruction under "#root" as a second route, whose create returns the same
      // operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dmuh_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmuh_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dmuh_reg(rd, rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * The checks against R.INFO run only when JVM assertions are enabled; otherwise any value, null
   * included, is stored as given.
   */
  public dmuh_reg(final R rd, final R rs, final R rt) {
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

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("dmuh %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  /**
   * Fields go rs, rt, rd between a six-bit prefix and an eleven-bit suffix, 6 + 5 + 5 + 5 + 11 =
   * 32 bits; %5s left-pads a shorter register image with spaces.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("000000%5s%5s%5s00011011100", rs.image(vars), rt.image(vars),
        rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The multiply must come before the store, because the store reads the product back from the
    // shared temp128 variable, not from a return value.
    init(vars);
    (new mul_signed_dwords(new Immediate(
        rs.access(pe, vars).bitField(63, 0)), new Immediate(
        rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
    // Keeps bits 127 to 64, so a temp128 value of 2^64 + 5 leaves 1 in rd.
    rd.access(pe, vars).store(
        vars.temp128.access().bitField(127, 64).load());
  }
}

/*
 * Models the dmulu operation on registers rd, rs and rt: action multiplies the full 64 bits of rs
 * and rt through mul_unsigned_dwords and stores the low 64 bits of the 128-bit value in temp128
 * into rd. syntax and image render its assembly text and 32-bit encoding, and Info builds it from
 * a named argument map.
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

public final class dmulu_reg extends IsaPrimitive {

  /**
   * Arguments are declared rd, rs, rt and looked up by those names in create; an entry that is not
   * an R throws ClassCastException at the cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmulu_reg", dmulu_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // Adds Info_instruction under "#root", so the same arguments can also build an instruction
      // wrapping this operation.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dmulu_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmulu_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dmulu_reg(rd, rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  public dmulu_reg(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    this.rd = rd;
    assert R.INFO.isSupported(rs);
    this.rs = rs;
    assert R.INFO.isSupported(rt);
    this.rt = rt;
  }

  /**
   * No temporaries are needed, but the cast still rejects a foreign TemporaryVariables type.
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
    return String.format("dmulu %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  /**
   * Field order is rs, rt, rd after the six-bit prefix, then the eleven-bit suffix; %5s pads a
   * shorter register image with leading spaces.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("000000%5s%5s%5s00010011101", rs.image(vars), rt.image(vars),
        rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    (new mul_unsigned_dwords(new Immediate(
        rs.access(pe, vars).bitField(63, 0)), new Immediate(
        rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
    // Keeps bits 63 to 0 only, so if temp128 holds 2^64 + 5, rd gets 5; this store must follow
    // execute, since it reads the product from temp128.
    rd.access(pe, vars).store(
        vars.temp128.access().bitField(63, 0).load());
  }
}

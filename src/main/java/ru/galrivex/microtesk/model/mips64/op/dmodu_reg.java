/*
 * Models one instruction that computes rs mod rt and writes the result to rd, along with its
 * assembly text and its 32-bit binary image. Info lists the three register arguments and builds
 * the operation from a map of named arguments. Its shortcut, Info_instruction, builds the same
 * operation wrapped in an instruction. action first checks that both source registers hold
 * sign-extended 32-bit values, then computes through temporaries and writes rd last.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmodu_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmodu_reg", dmodu_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // The "#root" shortcut lets the same arguments build a complete instruction directly,
      // through Info_instruction.
      addShortcut(new Info_instruction(),
        new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rd = (R)(getArgument("rd", args));
      final R rs = (R)(getArgument("rs", args));
      final R rt = (R)(getArgument("rt", args));
      return new dmodu_reg(rd, rs, rt);
    }
  }

  /**
   * Its argument names and types match those of Info, so the same argument map can build either
   * the bare operation or the wrapped instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmodu_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rd = (R)(getArgument("rd", args));
      final R rs = (R)(getArgument("rs", args));
      final R rt = (R)(getArgument("rt", args));
      return new instruction(new dmodu_reg(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  public dmodu_reg(final R rd, final R rs, final R rt)
  {
    // These checks run only when assertions are enabled; each one requires an operand that R.INFO
    // supports.
    assert(R.INFO.isSupported(rd));
    assert(R.INFO.isSupported(rs));
    assert(R.INFO.isSupported(rt));
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // init does nothing beyond the cast, but syntax, image and action each call it before using
    // the operands.
    final TempVars vars = (TempVars)(tempVars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("dmodu %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The image has 6 zero bits, then rs, rt and rd (in that order, not the syntax order), then 11
    // fixed bits, so 6+15+11 = 32 characters when each register image is 5 characters.
    return String.format("000000%5s%5s%5s00011011111", rs.image(vars), rt.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    
    // Each source must have bits 63..32 equal to bit 31 sign-extended to WORD. For example,
    // 0x0000000080000000 has bit 31 set but a zero upper half, so it is flagged as unpredictable.
    if ((!(Data.signExtend(TypeDefs.WORD, rs.access(pe, vars).bitField(31, 31).load()).equals(rs.access(pe, vars).bitField(63, 32).load()))) || (!(Data.signExtend(TypeDefs.WORD, rt.access(pe, vars).bitField(31, 31).load()).equals(rt.access(pe, vars).bitField(63, 32).load()))))
    {
      Execution.unpredicted();
    }
    // Both operands are copied into temporaries and the result is written to rd only at the end,
    // so rd can safely name the same register as rs or rt.
    vars.temp64_1.access().store(rs.access(pe, vars).load());
    vars.temp64_2.access().store(rt.access(pe, vars).load());
    try {
      // If mod throws ArithmeticException, the result is reported unpredictable and the return
      // leaves rd unchanged.
      vars.temp64.access().store((vars.temp64_1.access().load().mod(vars.temp64_2.access().load())));
    } catch (final ArithmeticException e) {
      Execution.unpredicted();
      return;
    }
    rd.access(pe, vars).store(vars.temp64.access().load());
  }
}

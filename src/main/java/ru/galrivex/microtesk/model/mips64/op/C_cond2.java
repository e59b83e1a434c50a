/*
 * Models the compare form that has no condition code operand. Info builds it from four arguments,
 * and Info_instruction builds the same object wrapped in an instruction. syntax and image print
 * the four operands, with the condition code fixed at zero. action does no comparison itself: it
 * builds a C_cond with a CARD(3) immediate of 0 and executes it, so the result always lands in
 * FCSR_FCC_0.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FPU_COND_TYPE;
import ru.galrivex.microtesk.model.mips64.mode.FR;

/**
 * c.cond.fmt without a condition code operand, which is C_cond with cc 0.
 */
public final class C_cond2 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "C_cond2", C_cond2.class, null);
      addArgument("cond_value", FPU_COND_TYPE.INFO);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      // Info_instruction declares the same four arguments in the same order, so the shortcut can
      // be created from the same argument map.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive cond_value = getArgument("cond_value", args);
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      return new C_cond2(cond_value, op_fmt, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "C_cond2", instruction.class, null);
      addArgument("cond_value", FPU_COND_TYPE.INFO);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive cond_value = getArgument("cond_value", args);
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      return new instruction(new C_cond2(cond_value, op_fmt, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive cond_value;
  public final IsaPrimitive op_fmt;
  public final FR fs;
  public final FR ft;

  public C_cond2(final IsaPrimitive cond_value, final IsaPrimitive op_fmt, final FR fs, final FR ft) {
    assert FPU_COND_TYPE.INFO.isSupported(cond_value);
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    this.cond_value = cond_value;
    this.op_fmt = op_fmt;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    // Nothing to prepare; the other methods call init only for uniformity with the other
    // operations.
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The text has no cc field; with UN_COND as cond_value it reads "c.UN." followed by the format
    // text, fs and ft. Printing the condition also stores its code into fpu_cond.
    return String.format("c.%s.%s %s, %s", cond_value.syntax(vars__), op_fmt.syntax(vars__), fs.syntax(vars__), ft.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // "0000011" is three zero bits in the cc position followed by the same 0011 that C_cond emits,
    // so the layout matches C_cond with cc 0.
    return String.format("010001%5s%5s%5s0000011%4s", op_fmt.image(vars__), ft.image(vars__), fs.image(vars__), cond_value.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The immediate must be CARD(3) to pass C_cond's type assertion. C_cond.action itself executes
    // cond_value and op_fmt and checks the format, so this method does neither.
    new C_cond(cond_value, op_fmt, new Immediate(Data.valueOf(Type.CARD(3), 0)), fs, ft).execute(pe__, vars__);
  }
}

/*
 * Models the instruction-cache maintenance form that takes a general register, marked
 * Modifier.PSEUDO. Info builds it from a SYS_IC_INST_REG argument and a REG argument, or through
 * the "#root" shortcut already wrapped in an instruction. syntax prints the text of both operands,
 * image joins their images after a fixed prefix, and action runs the sys op with the same two
 * operands. Unlike the ic op, which always uses index 31, it takes rt from the caller.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_IC_INST_REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ic_reg extends IsaPrimitive {
  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ic_reg", ic_reg.class, null);
      addArgument("sys_ins", SYS_IC_INST_REG.INFO);
      addArgument("rt", REG.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      // Because of the cast to REG, a map entry of another type under "rt" fails here with a
      // ClassCastException.
      final REG rt = (REG) getArgument("rt", args);

      return new ic_reg(sys_ins, rt);
    }
  }

  static private final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ic_reg", instruction.class, null);
      addArgument("sys_ins", SYS_IC_INST_REG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      final REG rt = (REG) getArgument("rt", args);

      return new instruction(new ic_reg(sys_ins, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive sys_ins;
  public final REG rt;

  public ic_reg(final IsaPrimitive sys_ins, final REG rt) {
    this.modifier = Primitive.Modifier.PSEUDO;
    this.sys_ins = sys_ins;
    this.rt = rt;
    // Both operands are registered under the same names Info uses for its lookups, "sys_ins" and
    // "rt".
    addArgument("sys_ins", sys_ins);
    addArgument("rt", rt);
  }

  @Override
  public void init(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }

  public String syntax(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // Operands are joined by ", ", giving "ic " + sys_ins text + ", " + rt text.
    return String.format("ic %s, %s", sys_ins.text(vars), rt.text(vars));
  }

  @Override
  public String image(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // 13 fixed characters, then 14 from sys_ins, then 5 from rt give 32; each %Ns pads with
    // leading spaces when an operand's image is shorter than its width.
    return String.format(
      "1101010100001%14s%5s",
      sys_ins.image(vars),
      rt.image(vars));
  }

  public void action(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) __pe;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // sys receives this op's own sys_ins and rt objects and does all of the work.
    new sys(sys_ins, rt).execute(pe, vars);
  }

  public void decode(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }
}

/*
 * Models the instruction-cache maintenance form that takes no register operand, marked
 * Modifier.PSEUDO. Info builds it from a SYS_IC_INST argument, or through the "#root" shortcut
 * already wrapped in an instruction. syntax uses the operand's text and image uses its image.
 * action hands all the work to the sys op, fixing register index 31 where a register operand would
 * go.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_IC_INST;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ic extends IsaPrimitive {
  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ic", ic.class, null);
      addArgument("sys_ins", SYS_IC_INST.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);

      return new ic(sys_ins);
    }
  }

  static private final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ic", instruction.class, null);
      addArgument("sys_ins", SYS_IC_INST.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);

      return new instruction(new ic(sys_ins));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * An operand built from the SYS_IC_INST descriptor. Its text() supplies the printed operation
   * name, and its image() supplies the 14-character middle of the encoding.
   */
  public final IsaPrimitive sys_ins;

  public ic(final IsaPrimitive sys_ins) {
    this.modifier = Primitive.Modifier.PSEUDO;
    this.sys_ins = sys_ins;
    addArgument("sys_ins", sys_ins);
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

    // The result is "ic " followed by whatever sys_ins.text(vars) returns.
    return String.format("ic %s", sys_ins.text(vars));
  }

  @Override
  public String image(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // 13 fixed characters, then 14 from sys_ins, then 5 for the register index make 32. The index
    // field is Data.toString of the TypeDefs.INDEX value 31, the same constant that action passes
    // to sys.
    return String.format(
      "1101010100001%14s%5s",
      sys_ins.image(vars),
      Data.valueOf(TypeDefs.INDEX, 31).toString());
  }

  public void action(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) __pe;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // A new sys op is built on each call, with a REG that wraps an Immediate of index 31, so
    // execution follows the sys form with that register.
    new sys(sys_ins, new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 31)))).execute(pe, vars);
  }

  public void decode(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }
}

/*
 * Models the msub instruction over four REG operands: rd, rn, rm and ra. Two factories build it:
 * Info yields the bare op, and Info_instruction, attached to Info as the '#root' shortcut, wraps
 * the same op in an instruction. init sets the shared sf and o0 temporaries to 1. syntax, image
 * and action call init first because msub_32, mul and mul_32 overwrite those same fields. action
 * hands the arithmetic to madd_64_unsigned, then writes the low 64 bits of the shared maddValue
 * result into rd.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class msub extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "msub", msub.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("ra", REG.INFO);
      // The shortcut lets a caller request msub directly at instruction level. It declares the
      // same four arguments, so both create methods read the same map keys.
      addShortcut(new msub.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final REG ra = (REG) getArgument("ra", args);
      return new msub(rd, rn, rm, ra);
    }
  }

  /**
   * Takes the same arguments as Info, but create returns an instruction holding a new msub. The
   * two factories build equal ops and differ only in the wrapper.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "msub", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("ra", REG.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final REG ra = (REG) getArgument("ra", args);
      return new instruction(new msub(rd, rn, rm, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final REG ra;

  /**
   * Operands are kept both as public fields, which the methods below use, and as named arguments
   * registered with the base class.
   */
  public msub(final REG rd, final REG rn, final REG rm, final REG ra) {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.ra = ra;
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("ra", ra);
  }

  @Override
  public void init(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

    // sf is the leading image bit. It is 1 here and 0 in msub_32, which uses the same layout.
    temp_var.sf.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // o0 = 1 goes into the image right after rm and is also handed to madd_64_unsigned. mul and
    // mul_32 store 0 here instead.
    temp_var.o0.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    return String.format("msub %s, %s, %s, %s",
      rd.text(temp_var),
      rn.text(temp_var),
      rm.text(temp_var),
      ra.text(temp_var));
  }

  @Override
  public String image(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // Layout, left to right: sf, a fixed ten-bit pattern, rm, o0, ra, rn, rd. The %5s widths only
    // pad, so each register image must already be five characters long to keep later fields
    // aligned.
    return String.format(
      "%s0011011000%5s%s%5s%5s%5s",
      temp_var.sf.access().load().toString(),
      rm.image(temp_var),
      temp_var.o0.access().load().toString(),
      ra.image(temp_var),
      rn.image(temp_var),
      rd.image(temp_var));
  }

  @Override
  public void action(final ProcessingElement pe__, final TemporaryVariables temp_var__) {
    final PE pe = (PE) pe__;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // The o0 Immediate wraps the temporary's location, so init must have stored it before this
    // call. The product is left in temp_var.maddValue rather than returned.
    new madd_64_unsigned(
      rn, rm, ra,
      new Immediate(temp_var.o0.access())).execute(pe, temp_var);

    // Stores only bits 63..0 of maddValue, dropping any higher bits. It reads what
    // madd_64_unsigned has just written, so the two steps cannot be swapped.
    rd.access(pe, temp_var).store(
      temp_var.maddValue.access().bitField(63, 0).load());
  }

  @Override
  public void decode(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

  }
}

/*
 * Models the 32-bit mul over REG_32 operands by delegating to madd_32 with a fourth REG_32 built
 * from a fixed index. init stores sf = 0, o0 = 0 and ra_index = 31 in shared temporaries that
 * msub, msub_32 and mul also write. For that reason syntax, image and action each call init before
 * reading them. The two factories differ only in output: Info returns the op, and
 * Info_instruction, hooked in as the '#root' shortcut, returns it inside an instruction.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mul_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered as "mul_32", while syntax prints "mul", the same mnemonic as the 64-bit form.
      super(IsaPrimitiveKind.OP, "mul_32", mul_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      // Declares three arguments only; unlike msub_32, the addend register is not a caller choice.
      addShortcut(new mul_32.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      return new mul_32(rd, rn, rm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mul_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      return new instruction(new mul_32(rd, rn, rm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;

  public mul_32(final REG_32 rd, final REG_32 rn, final REG_32 rm) {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
  }

  @Override
  public void init(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

    // sf = 0 sets this image apart from mul's in the leading bit. o0 = 0 matches mul and differs
    // from msub_32's 1.
    temp_var.sf.access().store(Data.valueOf(TypeDefs.BIT, 0));
    temp_var.o0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    temp_var.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
  }

  @Override
  public String syntax(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // The three %s slots take rd, rn and rm text from REG_32.text in that order. ra_index is never
    // printed.
    return String.format("mul %s, %s, %s",
      rd.text(temp_var),
      rn.text(temp_var),
      rm.text(temp_var));
  }

  @Override
  public String image(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // sf, o0 and the ra field all come from init, so every mul_32 image has the same bits outside
    // the rm, rn and rd fields.
    return String.format(
      "%s0011011000%5s%s%5s%5s%5s",
      temp_var.sf.access().load().toString(),
      rm.image(temp_var),
      temp_var.o0.access().load().toString(),
      temp_var.ra_index.access().load().toString(),
      rn.image(temp_var),
      rd.image(temp_var));
  }

  @Override
  public void action(final ProcessingElement pe__, final TemporaryVariables temp_var__) {
    final PE pe = (PE) pe__;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // madd_32 receives rd itself and does the write, so nothing follows the call. The REG_32 reads
    // ra_index through its location, which is why init runs first.
    new madd_32(
      rd, rn, rm,
      new REG_32(new Immediate(temp_var.ra_index.access()))
    ).execute(pe, temp_var);
  }

  @Override
  public void decode(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

  }
}

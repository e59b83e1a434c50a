/*
 * Models the mul instruction over three 64-bit REG operands by reusing madd. init stores sf = 1,
 * o0 = 0 and a fixed ra_index of 31 into shared temporaries. action builds a REG from that index
 * and passes it as madd's fourth operand. syntax and image also call init first, so the printed
 * form and bit image use those values even if another primitive changed them. Info builds the bare
 * op, and Info_instruction, registered as the '#root' shortcut, builds it wrapped in an
 * instruction.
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

public final class mul extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mul", mul.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      // No ra argument is declared: the fourth register is fixed in init rather than chosen by the
      // caller.
      addShortcut(new mul.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      return new mul(rd, rn, rm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mul", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      return new instruction(new mul(rd, rn, rm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;

  public mul(final REG rd, final REG rn, final REG rm) {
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

    temp_var.sf.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp_var.o0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // Fixing ra_index here is what leaves mul with three operands. image and action both read it
    // back, so changing this value changes the encoded field and the register madd uses together.
    temp_var.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
  }

  @Override
  public String syntax(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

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

    // Same layout as msub, but the ra slot comes from ra_index instead of a register's image. The
    // value 31 must print as five characters to keep later fields in place, since %5s pads but
    // never trims.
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

    // The new REG wraps the ra_index location through an Immediate, so init must run before this
    // line. madd receives rd itself, so mul stores nothing after the call.
    new madd(
      rd, rn, rm,
      new REG(new Immediate(temp_var.ra_index.access()))
    ).execute(pe, temp_var);
  }

  @Override
  public void decode(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

  }
}

/*
 * Models the 32-bit form of msub over REG_32 operands. It has the same structure as msub, except
 * that sf is stored as 0 instead of 1. Info builds the bare op, and Info_instruction, added as the
 * '#root' shortcut, builds it wrapped in an instruction. msub, mul and mul_32 also write the
 * shared sf and o0 temporaries, so syntax, image and action all run init first. action computes
 * through madd_32_unsigned, then passes the low 32 bits of maddValue to set_REG_32 for rd instead
 * of storing into rd directly.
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

public final class msub_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered as "msub_32", but syntax prints the mnemonic msub, the same text as the 64-bit
      // form. Only the REG_32 operands' printed text can tell the two apart.
      super(IsaPrimitiveKind.OP, "msub_32", msub_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG_32.INFO);
      addShortcut(new msub_32.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final REG_32 ra = (REG_32) getArgument("ra", args);
      return new msub_32(rd, rn, rm, ra);
    }
  }

  /**
   * Returns a new msub_32 wrapped in an instruction. It declares the same arguments as Info so the
   * shortcut accepts the same map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "msub_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG_32.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final REG_32 ra = (REG_32) getArgument("ra", args);
      return new instruction(new msub_32(rd, rn, rm, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final REG_32 ra;

  public msub_32(final REG_32 rd, final REG_32 rn, final REG_32 rm, final REG_32 ra) {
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

    // sf = 0 is the leading image bit for this form. With o0 = 1, this image differs from msub's
    // only in this bit and in the register fields.
    temp_var.sf.access().store(Data.valueOf(TypeDefs.BIT, 0));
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

    // Same layout as msub: sf, fixed ten bits, rm, o0, ra, rn, rd. If a BIT prints as one digit,
    // then with sf = 0 the string starts "00011011000", and a 1 follows the rm field.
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

    // The o0 location is passed rather than its value, so it must already hold 1 from init when
    // this runs. The result lands in the shared maddValue.
    new madd_32_unsigned(
      rn, rm, ra,
      new Immediate(temp_var.o0.access())
    ).execute(pe, temp_var);
    // Bits 31..0 of maddValue are wrapped as an Immediate and written through set_REG_32, so any
    // bits above 31 are not passed on. This step must follow the madd call that fills maddValue.
    new set_REG_32(
      rd,
      new Immediate(temp_var.maddValue.access().bitField(31, 0))
    ).execute(pe, temp_var);
  }

  @Override
  public void decode(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

  }
}

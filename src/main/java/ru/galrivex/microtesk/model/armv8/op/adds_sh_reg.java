/*
 * Models the 64-bit register form of adds with a shifted third register. rd, rn and rm are REG
 * operands, shift is a 2-bit field and imm6 a 6-bit field. Info declares these arguments and
 * builds the op, and its "#root" shortcut builds the same op already wrapped in an instruction.
 * syntax renders assembler text and image renders a 32-character bit string. action hands all
 * operands to AddGeneral_sh_reg to carry out the computation on the processing element.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class adds_sh_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "adds_sh_reg", adds_sh_reg.class, null);

      this.addArgument("rd", REG.INFO);
      this.addArgument("rn", REG.INFO);
      this.addArgument("rm", REG.INFO);
      this.addArgument("shift", Type.CARD(2));
      this.addArgument("imm6", Type.CARD(6));
      // The shortcut lets the same argument list produce an instruction wrapping this op in one
      // step, through Info_instruction below.
      this.addShortcut(new adds_sh_reg.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rd = (REG) this.getArgument("rd", args);
      REG rn = (REG) this.getArgument("rn", args);
      REG rm = (REG) this.getArgument("rm", args);
      Immediate shift = (Immediate) this.getArgument("shift", args);
      Immediate imm6 = (Immediate) this.getArgument("imm6", args);

      return new adds_sh_reg(rd, rn, rm, shift, imm6);
    }
  }

  /**
   * Declares the same five arguments as Info, in the same order, so either builder accepts an
   * identical argument map; only the returned object differs.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "adds_sh_reg", instruction.class, null);

      this.addArgument("rd", REG.INFO);
      this.addArgument("rn", REG.INFO);
      this.addArgument("rm", REG.INFO);
      this.addArgument("shift", Type.CARD(2));
      this.addArgument("imm6", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rd = (REG) this.getArgument("rd", args);
      REG rn = (REG) this.getArgument("rn", args);
      REG rm = (REG) this.getArgument("rm", args);
      Immediate shift = (Immediate) this.getArgument("shift", args);
      Immediate imm6 = (Immediate) this.getArgument("imm6", args);

      return new instruction(new adds_sh_reg(rd, rn, rm, shift, imm6));
    }
  }

  /**
   * Single shared descriptor used to construct this op from named arguments.
   */
  public static final IsaPrimitiveInfoAnd INFO = new adds_sh_reg.Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  public adds_sh_reg(REG rd, REG rn, REG rm, Immediate shift, Immediate imm6)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    // Each operand is kept in a public final field and is also registered by name with the base
    // class, under the same names Info declares.
    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("shift", shift);
    this.addArgument("imm6", imm6);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    // The fourth operand text comes from a sh_reg_syntax built from shift and imm6, so both fields
    // are formatted together, in the same way as the 32-bit variant.
    return String.format("adds %s, %s, %s, %s",
      rd.text(vars),
      rn.text(vars),
      rm.text(vars),
      new sh_reg_syntax(shift, imm6).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    // Fields in order are a leading 1, the constant 0101011, the 2-bit shift, a 0, rm (5), imm6
    // (6), rn (5) and rd (5), so the widths add to 1+7+2+1+5+6+5+5 = 32 characters. The leading
    // bit is the only constant that differs from adds_sh_reg_32.
    return String.format("%s0101011%2s0%5s%6s%5s%5s",
      Data.valueOf(TypeDefs.BIT, 1).toString(),
      shift.access().load().toString(),
      rm.image(vars),
      imm6.access().load().toString(),
      rn.image(vars),
      rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    // Operands are passed as rd, rn, rm, imm6, shift, with the last two swapped relative to this
    // class's own order. They are followed by two fixed bits, 0 and 1, which are the same for both
    // adds variants in this package.
    new AddGeneral_sh_reg(
      rd,
      rn,
      rm,
      imm6,
      shift,
      new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
      new Immediate(Data.valueOf(TypeDefs.BIT, 1))
      ).execute(pe, vars);
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}

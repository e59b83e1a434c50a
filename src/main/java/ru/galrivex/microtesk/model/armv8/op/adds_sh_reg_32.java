/*
 * Models the 32-bit register form of adds with a shifted third register, mirroring adds_sh_reg. It
 * differs in three ways: rd, rn and rm are REG_32 operands, the encoding's leading bit is 0, and
 * execution goes through AddGeneral_sh_reg_32. Info builds the bare op from rd, rn, rm, a 2-bit
 * shift and a 6-bit imm6, and its "#root" shortcut builds it wrapped in an instruction. syntax,
 * image and action each read the same five stored operands.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class adds_sh_reg_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "adds_sh_reg_32", adds_sh_reg_32.class, null);

      this.addArgument("rd", REG_32.INFO);
      this.addArgument("rn", REG_32.INFO);
      this.addArgument("rm", REG_32.INFO);
      this.addArgument("shift", Type.CARD(2));
      this.addArgument("imm6", Type.CARD(6));
      // Registers Info_instruction under "#root" so the same arguments can yield the op already
      // wrapped in an instruction.
      this.addShortcut(new adds_sh_reg_32.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG_32 rd = (REG_32) this.getArgument("rd", args);
      REG_32 rn = (REG_32) this.getArgument("rn", args);
      REG_32 rm = (REG_32) this.getArgument("rm", args);
      Immediate shift = (Immediate) this.getArgument("shift", args);
      Immediate imm6 = (Immediate) this.getArgument("imm6", args);

      return new adds_sh_reg_32(rd, rn, rm, shift, imm6);
    }
  }

  /**
   * Mirrors Info's argument list exactly, so one argument map serves both builders; create differs
   * only in wrapping the op in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "adds_sh_reg_32", instruction.class, null);

      this.addArgument("rd", REG_32.INFO);
      this.addArgument("rn", REG_32.INFO);
      this.addArgument("rm", REG_32.INFO);
      this.addArgument("shift", Type.CARD(2));
      this.addArgument("imm6", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG_32 rd = (REG_32) this.getArgument("rd", args);
      REG_32 rn = (REG_32) this.getArgument("rn", args);
      REG_32 rm = (REG_32) this.getArgument("rm", args);
      Immediate shift = (Immediate) this.getArgument("shift", args);
      Immediate imm6 = (Immediate) this.getArgument("imm6", args);

      return new instruction(new adds_sh_reg_32(rd, rn, rm, shift, imm6));
    }
  }

  /**
   * Single shared descriptor used to construct this op from named arguments.
   */
  public static final IsaPrimitiveInfoAnd INFO = new adds_sh_reg_32.Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  public adds_sh_reg_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    // Operands are both stored in public final fields and registered by name with the base class,
    // using the names Info declares.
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

    // The mnemonic and layout are identical to adds_sh_reg; any difference in the printed text can
    // come only from the REG_32 operands' own text.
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

    // Uses the same 32-character layout as adds_sh_reg: leading bit, 0101011, shift (2), 0, rm
    // (5), imm6 (6), rn (5), rd (5). Here the leading bit is 0, the only constant distinguishing
    // this encoding from the 64-bit one.
    return String.format("%s0101011%2s0%5s%6s%5s%5s",
      Data.valueOf(TypeDefs.BIT, 0).toString(),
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

    // Arguments follow the same order as in adds_sh_reg, with imm6 before shift and the fixed bits
    // 0 then 1, but the call goes to the 32-bit AddGeneral_sh_reg_32.
    new AddGeneral_sh_reg_32(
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

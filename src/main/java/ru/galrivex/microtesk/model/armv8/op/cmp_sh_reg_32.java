/*
 * Models the 32-bit form of compare against a shifted register as a pseudo-operation over REG_32
 * operands. It renders assembly text, builds a 32-character encoding string and, when executed,
 * forwards everything to subs_sh_reg_32 with a REG_32 of index 31 as its first operand. Info
 * describes the arguments and builds the bare operation. Its "#root" shortcut, Info_instruction,
 * builds the same operation inside an instruction. syntax, image and action each cast the
 * temporary variables and call init first.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_sh_reg_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp_sh_reg_32", cmp_sh_reg_32.class, null);
      // Both register arguments use REG_32.INFO, and create casts them to REG_32, so the argument
      // map must hold REG_32 values or the cast throws.
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
      // Registers Info_instruction under the "#root" name so this operation can be created as a
      // complete instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG_32 rn = (REG_32) getArgument("rn", args);
      REG_32 rm = (REG_32) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new cmp_sh_reg_32(rn, rm, shift, imm6);
    }
  }

  /**
   * Repeats Info's argument list, so changes to names or types must be made in both; only create
   * differs, by wrapping the result in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp_sh_reg_32", instruction.class, null);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG_32 rn = (REG_32) getArgument("rn", args);
      REG_32 rm = (REG_32) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new cmp_sh_reg_32(rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  public cmp_sh_reg_32(REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6)
  {
    // PSEUDO marks that the operation has no behaviour of its own; action just builds and runs
    // subs_sh_reg_32.
    modifier = Primitive.Modifier.PSEUDO;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;
    // The names here match those in Info, so framework code that looks arguments up by name finds
    // the same objects as the public fields.
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  /**
   * Only casts tempVars, throwing ClassCastException for any other TemporaryVariables type.
   * Because the other methods call it first, anything placed here would run before every syntax,
   * image or action call.
   */
  public void init(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // The text has the same shape as the 64-bit form, "cmp <rn>, <rm>, <shift text>", with the
      // shifted operand rendered by a new sh_reg_syntax over shift and imm6.
      return String.format("cmp %s, %s, %s",  this.rn.text(vars),  this.rm.text(vars),  new ru.galrivex.microtesk.model.armv8.op.sh_reg_syntax(this.shift, this.imm6).text(vars));
    }
    finally {}
  }

  public String image(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // This is the same layout as the 64-bit form except that the leading BIT is 0 instead of 1.
      // The total is 1+7+2+1+5+6+5+5 = 32 characters. Because %Ns only pads with spaces and never
      // truncates, each part must already have its field's width for the string to stay 32
      // characters long.
      return String.format("%s1101011%2s0%5s%6s%5s11111",
        Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT, 0).toString(), this.shift.access().load().toString(), this.rm.image(vars), this.imm6.access().load().toString(), this.rn.image(vars));
    }
    finally {}
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) procElem;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // The first operand is a REG_32 over index 31, matching the fixed 11111 that ends the image;
      // the remaining four values are handed to subs_sh_reg_32 as they are.
      new subs_sh_reg_32(new REG_32(new Immediate(Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.INDEX, 31))),
        this.rn, this.rm, this.shift, this.imm6).execute(pe, vars);
    }
    finally {}
  }

  /**
   * Performs only the cast; no fields are decoded here.
   */
  public void decode(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
}

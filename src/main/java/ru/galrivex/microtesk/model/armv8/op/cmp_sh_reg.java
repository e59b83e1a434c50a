/*
 * Models a compare of a 64-bit register with a shifted register as a pseudo-operation. It renders
 * assembly text, builds a 32-character encoding string and, when executed, hands all work to
 * subs_sh_reg with a register of index 31 as its first operand. The nested Info describes the four
 * arguments by name and type and builds the operation from an argument map. Its "#root" shortcut,
 * Info_instruction, builds the same operation wrapped in an instruction. syntax, image and action
 * each cast the temporary variables and call init before doing their work.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_sh_reg extends IsaPrimitive
{
  /**
   * The argument names registered here are the keys create later reads from the map, so the two
   * lists must be changed together.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp_sh_reg", cmp_sh_reg.class, null);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      // shift is two bits wide and imm6 six bits wide, the same widths that the %2s and %6s fields
      // of image reserve.
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
      // Registers Info_instruction under the "#root" name, so the operation can also be created
      // directly as a whole instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rn = (REG) getArgument("rn", args);
      REG rm = (REG) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new cmp_sh_reg(rn, rm, shift, imm6);
    }
  }

  /**
   * Takes the same argument list as Info, but create wraps the result in an instruction, so any
   * change to the arguments must be made in both classes.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp_sh_reg", instruction.class, null);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rn = (REG) getArgument("rn", args);
      REG rm = (REG) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new cmp_sh_reg(rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  public cmp_sh_reg(REG rn, REG rm, Immediate shift, Immediate imm6)
  {
    // PSEUDO marks that the operation has no behaviour of its own; action only forwards to
    // subs_sh_reg.
    modifier = Primitive.Modifier.PSEUDO;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;
    // Registering the arguments under the same names as Info lets the framework reach them by name
    // as well as through the public fields.
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  /**
   * Does nothing beyond the cast, which throws ClassCastException if tempVars is not the armv8
   * TempVars. syntax, image and action call it first, so setup added here would run before each of
   * them.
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
      // A fresh sh_reg_syntax built from shift and imm6 renders the shifted operand, giving text
      // of the form "cmp <rn>, <rm>, <shift text>".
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
      // The fields add up to 1+7+2+1+5+6+5+5 = 32 characters: the BIT value 1, a fixed 1101011,
      // shift, a fixed 0, rm, imm6, rn and a fixed 11111. The widths are minimums: shorter text is
      // left-padded with spaces and longer text is kept whole, so the total is 32 only when each
      // part has exactly its field's width.
      return String.format("%s1101011%2s0%5s%6s%5s11111",
        Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT, 1).toString(), this.shift.access().load().toString(), this.rm.image(vars), this.imm6.access().load().toString(), this.rn.image(vars));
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
      // The first operand is a new REG over index 31, the same number as the fixed 11111 that ends
      // the image; rn, rm, shift and imm6 are passed through unchanged.
      new subs_sh_reg(new REG(new Immediate(Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.INDEX, 31))),
        this.rn, this.rm, this.shift, this.imm6).execute(pe, vars);
    }
    finally {}
  }

  /**
   * Only performs the cast; no fields are filled in here.
   */
  public void decode(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
}

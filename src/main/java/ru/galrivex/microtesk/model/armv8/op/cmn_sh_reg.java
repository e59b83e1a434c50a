/*
 * Models the shifted-register form of cmn as a pseudo operation. Info builds it from rn, rm, shift
 * and imm6, and its #root shortcut Info_instruction wraps the result in an instruction. init sets
 * no temporaries. syntax prints rn and rm followed by sh_reg_syntax for shift and imm6, and image
 * places the operand fields between fixed bits. action runs adds_sh_reg with a REG at index 31 as
 * destination and the same four operands.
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

public final class cmn_sh_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmn_sh_reg", cmn_sh_reg.class, null);

      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));

      // The #root shortcut builds the same operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * rn and rm are cast to REG and shift and imm6 to Immediate. A mismatch throws a
     * ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)(getArgument("rn", args));
      final REG rm = (REG)(getArgument("rm", args));
      final Immediate shift = (Immediate)(getArgument("shift", args));
      final Immediate imm6 = (Immediate)(getArgument("imm6", args));

      return new cmn_sh_reg(rn, rm, shift, imm6);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmn_sh_reg", instruction.class, null);

      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)(getArgument("rn", args));
      final REG rm = (REG)(getArgument("rm", args));
      final Immediate shift = (Immediate)(getArgument("shift", args));
      final Immediate imm6 = (Immediate)(getArgument("imm6", args));

      return new instruction(new cmn_sh_reg(rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  public cmn_sh_reg(REG rn, REG rm, Immediate shift, Immediate imm6)
  {
    // PSEUDO means the behaviour is supplied by adds_sh_reg in action.
    modifier = Primitive.Modifier.PSEUDO;

    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  /**
   * Nothing is stored in tv, so init has no effect on later reads.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
    init(tv);
    // Three comma-separated fields are printed. Only shift and imm6 go through sh_reg_syntax,
    // while rn and rm supply their own text.
    return String.format(
        "cmn %s, %s, %s",
        rn.text(tv), rm.text(tv), new sh_reg_syntax(shift, imm6).text(tv)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
    init(tv);
    // The fields are the bit 1, a fixed literal, shift padded to 2, a 0 bit, rm's image padded to
    // 5, imm6 padded to 6, rn's image padded to 5, and then 11111. Padding adds leading spaces and
    // never truncates.
    return String.format(
        "%s0101011%2s0%5s%6s%5s11111",
        Data.valueOf(TypeDefs.BIT, 1).toString(),
        shift.access().load().toString(),
        rm.image(tv),
        imm6.access().load().toString(),
        rn.image(tv)
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // The destination is a new REG at index 31, and the operands pass through unchanged, so
    // adds_sh_reg performs the shift, the add and the flag work.
    init(tv);

    (new adds_sh_reg(
        new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))),
        rn,
        rm,
        shift,
        imm6
    )).execute(pe, tv);
  }
  
  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
  }
}

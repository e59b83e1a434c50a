/*
 * Models the extended-register form of cmn as a pseudo operation that delegates everything else.
 * Info builds it from rn, rm, option and imm3, and its #root shortcut Info_instruction wraps the
 * result in an instruction. init sets no temporaries. syntax renders the operands through
 * ex_reg_syntax with index 31 as the first argument, and image lays out fixed bits around the
 * operand fields. action runs adds_ex_reg with a REG at index 31 as destination and the same rn,
 * rm, option and imm3.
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

public final class cmn_ex_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmn_ex_reg", cmn_ex_reg.class, null);

      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));

      // The #root shortcut builds the same operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Both registers are cast to REG and option and imm3 to Immediate. A wrong kind of argument
     * throws a ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)(getArgument("rn", args));
      final REG rm = (REG)(getArgument("rm", args));
      final Immediate option = (Immediate)(getArgument("option", args));
      final Immediate imm3 = (Immediate)(getArgument("imm3", args));

      return new cmn_ex_reg(rn, rm, option, imm3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmn_ex_reg", instruction.class, null);

      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)(getArgument("rn", args));
      final REG rm = (REG)(getArgument("rm", args));
      final Immediate option = (Immediate)(getArgument("option", args));
      final Immediate imm3 = (Immediate)(getArgument("imm3", args));

      return new instruction(new cmn_ex_reg(rn, rm, option, imm3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;

  public cmn_ex_reg(REG rn, REG rm, Immediate option, Immediate imm3)
  {
    // As a pseudo operation, its effect comes entirely from the adds_ex_reg call in action.
    modifier = Primitive.Modifier.PSEUDO;

    this.rn = rn;
    this.rm = rm;
    this.option = option;
    this.imm3 = imm3;

    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("option", option);
    addArgument("imm3", imm3);
  }

  /**
   * init writes nothing here, unlike the immediate forms. The other methods still call it, so they
   * follow the same order as those forms.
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
    // ex_reg_syntax receives index 31 ahead of rn, rm, option and imm3 and produces all of the
    // operand text.
    init(tv);
    return String.format(
        "cmn %s",
        new ex_reg_syntax(new Immediate(Data.valueOf(TypeDefs.INDEX,31)), rn, rm, option, imm3).text(tv)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
    init(tv);
    // The image is the bit 1, a fixed literal, rm's image padded to 5, option to 3, imm3 to 3,
    // rn's image padded to 5, and then 11111. Padding adds leading spaces and never truncates.
    return String.format(
        "%s0101011001%5s%3s%3s%5s11111",
        Data.valueOf(TypeDefs.BIT, 1).toString(),
        rm.image(tv),
        option.access().load().toString(),
        imm3.access().load().toString(),
        rn.image(tv)
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // The destination is a new REG at index 31, and the remaining operands pass through unchanged,
    // so all register reads and flag work happen in adds_ex_reg.
    init(tv);

    (new adds_ex_reg(
        new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))),
        rn,
        rm,
        option,
        imm3
    )).execute(pe, tv);
  }
  
  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
  }
}

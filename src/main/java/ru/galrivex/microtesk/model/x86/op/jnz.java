/*
 * Models a conditional short jump, taken when ZF is 0, with one SBYTE operand "rel". INFO
 * constructs the standalone op. Its "#root" shortcut, Info_instruction, constructs it inside an
 * instruction. syntax and image render rel as decimal assembly text and as a fixed bit prefix plus
 * rel's string form. action tests ZF on the PE and either sets BRANCH and NEXTPC or records an
 * image size of 2 in the temporary variables.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnz extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jnz", jnz.class, null);

      addArgument("rel", TypeDefs.SBYTE);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(
        Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new jnz(rel);
    }
  }

  /**
   * Wraps the new op in an instruction for the "#root" shortcut.
   */
  private static final class Info_instruction
      extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jnz", instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(
        Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new instruction(new jnz(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jnz(
      final Immediate rel)
  {
    // Checked only under enabled assertions.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;

    // Registers the operand under the name both descriptors declare.
    addArgument("rel", rel);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format(
        "jnz <label>%d",
        rel.access().load().bigIntegerValue()
      );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format(
        "01110101%s",
        rel.access().load().toString()
      );
  }

  public void action(
      ProcessingElement procElem,
      TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // ZF=0 branches, as after a nonzero result; ZF=1 falls through.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign extension to WORD keeps a rel of -4 at -4 rather than 252.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
    else
    {
      // The image size is written on the fall-through path only.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}

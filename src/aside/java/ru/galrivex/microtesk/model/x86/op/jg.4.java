/*
 * Models a conditional jump with an 8-bit signed displacement that is taken when ZF is clear and
 * SF equals OF. Info builds it from a named argument map, either alone or wrapped in instruction
 * through the #root shortcut. syntax and image render rel as text. action reads the three flags
 * from the processing element and either writes BRANCH and NEXTPC or records an image size of 2 in
 * the temporary variables.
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

public final class jg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jg", jg.class, null);

      addArgument("rel", TypeDefs.SBYTE);

      // The shortcut lets the same "rel" argument map produce an instruction that wraps a jg
      // directly.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new jg(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jg", instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new instruction(new jg(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jg(Immediate rel)
  {
    // rel must be an SBYTE immediate; with assertions enabled, any other type fails here.
    assert (TypeDefs.SBYTE.equals(rel.getType()));

    this.rel = rel;

    addArgument("rel", rel);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("jg <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The fixed eight-character prefix is followed by rel's own text form, in that order.
    return String.format("01111111%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // For example, ZF=0 with SF=1 and OF=1 takes the jump, while ZF=1 falls through whatever SF
    // and OF hold.
    if (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) &&
        pe__.SF.access().load().equals(pe__.OF.access().load()))
    {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign extension keeps a negative rel negative at WORD width.
      pe__.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
    else
    {
      // Only the not-taken path sets the image size; the taken path leaves it unchanged.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}

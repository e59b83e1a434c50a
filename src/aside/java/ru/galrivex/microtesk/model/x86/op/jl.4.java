/*
 * Models a conditional jump with an 8-bit signed displacement that is taken when SF and OF differ.
 * Info builds it from a named argument map, either alone or wrapped in instruction through the
 * #root shortcut. syntax and image render rel as text. action compares the two flags on the
 * processing element and either writes BRANCH and NEXTPC or records an image size of 2 in the
 * temporary variables.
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

public final class jl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jl", jl.class, null);

      addArgument("rel", TypeDefs.SBYTE);

      // The shortcut lets the same "rel" argument map produce an instruction that wraps a jl
      // directly.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new jl(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jl", instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new instruction(new jl(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jl(Immediate rel)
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

    // rel is printed as a signed decimal, so a displacement of 5 appears as "jl <label>5".
    return String.format("jl <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("01111100%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // ZF is not read. For example, SF=1 with OF=0 takes the jump, while SF=0 with OF=0 falls
    // through.
    if (!pe__.SF.access().load().equals(pe__.OF.access().load()))
    {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign extension keeps a negative rel negative at WORD width.
      pe__.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
    else
    {
      // Only the not-taken path sets the image size to 2.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}

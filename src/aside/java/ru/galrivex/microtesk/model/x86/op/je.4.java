/*
 * Models a conditional jump with an 8-bit signed displacement. Info builds it from a named
 * argument map, either alone or wrapped in instruction through the #root shortcut. syntax and
 * image render rel as text, and action reads ZF from the processing element to choose between
 * writing BRANCH and NEXTPC or recording an image size of 2 in the temporary variables.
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

public final class je extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "je", je.class, null);

      addArgument("rel", TypeDefs.SBYTE);

      // The shortcut lets the same "rel" argument map produce an instruction that wraps a je
      // directly.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new je(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "je", instruction.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new instruction(new je(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public je(Immediate rel)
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

    // rel is printed as a signed decimal, so a displacement of -2 appears as "je <label>-2".
    return String.format("je <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("01110100%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // Both casts throw ClassCastException unless the caller passes the x86 PE and TempVars types.
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    if (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign extension keeps a rel of -2 negative at WORD width instead of turning it into 254.
      pe__.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
    else
    {
      // Only the not-taken path sets the image size; when ZF is 1 it is left as it was.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}

/*
 * Models a conditional relative jump that is taken when ZF is 1 or SF differs from OF. With
 * single-bit flags this is the complement of jg's condition. Info creates a bare jle, and
 * Info_instruction, registered as the #root shortcut, creates one wrapped in instruction. syntax,
 * image and action each call init before reading the signed byte offset rel.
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

public final class jle extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // rel is declared as SBYTE here and read back by the same name in create.
      super(IsaPrimitiveKind.OP, "jle", jle.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // A non-Immediate value under rel makes this cast fail.
      Immediate rel = (Immediate)getArgument("rel", args);

      return new jle(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jle", instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rel = (Immediate)getArgument("rel", args);

      return new instruction(new jle(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jle(Immediate rel)
  {
    // Verified only when Java assertions are enabled.
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
    addArgument("rel", rel);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // An offset of 9 renders as jle <label>9.
    return String.format("jle <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // The fixed eight-character prefix is followed by the offset's Data.toString text.
    return String.format("01111110%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // Either test suffices: ZF=1 branches even when SF equals OF, and ZF=0 branches only if SF and
    // OF differ.
    if( pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) || !pe.SF.access().load().equals(pe.OF.access().load()))
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
      // NEXTPC receives rel sign-extended to WORD width, so a negative byte offset keeps its sign.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load())) ;
    }
    else
    {
      // Only when the branch is not taken is an image size of 2 recorded.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2)) ;
    }
  }
}

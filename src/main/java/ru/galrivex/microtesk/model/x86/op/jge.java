/*
 * Models a conditional relative jump that is taken when SF equals OF; ZF is not consulted. Info
 * creates a bare jge, and Info_instruction, registered as the #root shortcut, creates one wrapped
 * in instruction. syntax, image and action each run init with the same temporaries before reading
 * the signed byte offset rel.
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

public final class jge extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // rel is the one argument, typed SBYTE and looked up by this name in create.
      super(IsaPrimitiveKind.OP, "jge", jge.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // A primitive of another kind under rel makes this cast throw ClassCastException.
      Immediate rel = (Immediate)getArgument("rel", args);

      return new jge(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jge", instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rel = (Immediate)getArgument("rel", args);

      return new instruction(new jge(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jge(Immediate rel)
  {
    // Checked only when Java assertions are on.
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

    // An offset of 7 renders as jge <label>7.
    return String.format("jge <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // The fixed eight-character prefix comes first, then the offset as Data.toString prints it.
    return String.format("01111101%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // Compares the two flag values directly: SF=0 with OF=0 branches, while SF=0 with OF=1 falls
    // through.
    if(pe.SF.access().load().equals(pe.OF.access().load()))
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
      // Sign extension keeps a negative byte offset negative in the WORD-wide NEXTPC, so -4 stays
      // -4.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load())) ;
    }
    else
    {
      // The image size of 2 is written only when the branch is not taken.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2)) ;
    }
  }
}

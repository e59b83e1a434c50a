/*
 * Models a conditional relative jump that is taken when ZF holds 1. Two descriptors build it: Info
 * creates a bare je, and Info_instruction, registered as its #root shortcut, creates one wrapped
 * in instruction. syntax, image and action each call init with the same temporaries first, then
 * read the signed byte offset rel.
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
      // Declares a single SBYTE argument named rel; both create methods fetch it by that exact
      // name, so the strings must stay in step.
      super(IsaPrimitiveKind.OP, "je", je.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The cast throws ClassCastException if the map holds some other primitive kind under rel.
      Immediate rel = (Immediate)getArgument("rel", args);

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
      Immediate rel = (Immediate)getArgument("rel", args);

      return new instruction(new je(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public je(Immediate rel)
  {
    // The type check runs only when Java assertions are enabled; otherwise any Immediate is
    // accepted.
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

    // Prints the offset's integer value in decimal, so an offset of 5 renders as je <label>5.
    return String.format("je <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // The encoding is the fixed eight-character prefix followed by the offset's Data.toString
    // text.
    return String.format("01110100%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // When taken, BRANCH is set to 1 and NEXTPC receives rel sign-extended to WORD width, so a
    // byte offset of -2 stays -2 instead of becoming 254.
    if(pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) )
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load())) ;
    }
    else
    {
      // Only the fall-through path records an instruction image size of 2; the taken path leaves
      // instruction_image_size as it was.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2)) ;
    }
  }
}

/*
 * Models a conditional relative jump that is taken when CF holds 1; no other flag is read. Info
 * creates a bare jnae, and Info_instruction, registered as the #root shortcut, creates one wrapped
 * in instruction. syntax, image and action each call init first and then read the signed byte
 * offset rel.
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

public final class jnae extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // rel is the only argument, typed SBYTE, and is looked up by this name in create.
      super(IsaPrimitiveKind.OP, "jnae", jnae.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Throws ClassCastException if rel maps to a primitive that is not an Immediate.
      Immediate rel = (Immediate)getArgument("rel", args);

      return new jnae(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jnae", instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rel = (Immediate)getArgument("rel", args);

      return new instruction(new jnae(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jnae(Immediate rel)
  {
    // This check holds only while Java assertions are enabled.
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

    // An offset of 4 renders as jnae <label>4.
    return String.format("jnae <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // Appends the offset's Data.toString text to a fixed eight-character prefix.
    return String.format("01110010%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // Tests CF alone: CF=1 branches regardless of ZF, and CF=0 always falls through.
    if(pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) )
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
      // Sign extension to WORD keeps a negative byte offset negative, so -5 stays -5 in NEXTPC.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load())) ;
    }
    else
    {
      // Only the not-taken path writes an instruction image size of 2.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2)) ;
    }
  }
}

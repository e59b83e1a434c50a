/*
 * Models a conditional relative jump that is taken when SF differs from OF, the exact complement
 * of jge's test. Info builds a bare jl, and Info_instruction, attached as the #root shortcut,
 * builds one wrapped in instruction. syntax, image and action all call init first and then read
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

public final class jl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declares rel as an SBYTE argument; the name must match the getArgument lookups in both
      // create methods.
      super(IsaPrimitiveKind.OP, "jl", jl.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Throws ClassCastException if rel maps to a primitive that is not an Immediate.
      Immediate rel = (Immediate)getArgument("rel", args);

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
      Immediate rel = (Immediate)getArgument("rel", args);

      return new instruction(new jl(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public jl(Immediate rel)
  {
    // The SBYTE requirement holds only under enabled assertions.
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

    // An offset of 3 gives jl <label>3.
    return String.format("jl <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // Joins the constant eight-character prefix with the offset's Data.toString text.
    return String.format("01111100%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);

    // Negates flag equality: SF=1 with OF=0 branches, while SF=OF=1 falls through.
    if( !pe.SF.access().load().equals(pe.OF.access().load()) )
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
      // The byte offset is widened to WORD by sign extension, so an offset of -1 stays -1.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load())) ;
    }
    else
    {
      // Only the fall-through path sets the instruction image size, to 2.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2)) ;
    }
  }
}

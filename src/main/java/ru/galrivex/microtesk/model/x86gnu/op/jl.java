/*
 * Models a conditional relative jump on the operand "rel" that branches when SF and OF differ.
 * Info turns an argument map into the bare primitive, while Info_instruction, registered as its
 * "#root" shortcut, wraps the new primitive in an instruction. syntax yields "jl" plus the operand
 * text, image yields the fixed bit prefix plus the operand image, and action updates the
 * processing element.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super (IsaPrimitiveKind.OP, "jl", jl.class, null);
      addArgument ("rel", REL8.INFO);
      addShortcut (new Info_instruction(), "#root");
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      return new jl (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super (IsaPrimitiveKind.OP, "jl", instruction.class, null);
      addArgument ("rel", REL8.INFO);
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      // Same operand, but the result is the instruction wrapper rather than the bare jl.
      return new instruction (new jl(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final IsaPrimitive rel;

  public jl (final IsaPrimitive rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Registers the operand by the key "rel", the same name the Info builders declare.
    addArgument ("rel", rel);
  }

  @Override
  public void init (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    return String.format ("jl %s", rel.text (vars__));
  }

  @Override
  public String image (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    // Prefix bits, then operand bits, concatenated as text.
    return String.format ("01111100%s", rel.image (vars__));
  }

  @Override
  public void action (final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    // Both casts throw ClassCastException unless the caller passes this model's PE and TempVars.
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    //: ((SF.access().load()) != (OF.access().load())  ) ? (BRANCH.access().store(valueOf (BIT, 1)), NEXTPC.access().store(((IP.access().load()) + (signExtend (WORD, rel.access(pe__, vars__).load())))))   :  (instruction_image_size.access().store(valueOf (SIZE, 2))) ;
    if ((!pe__.SF.access().load().equals(pe__.OF.access().load())))
    {
      // Taken when SF differs from OF, e.g. SF=0 and OF=1: BRANCH becomes 1 and the image size is
      // left unwritten.
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // NEXTPC is IP plus the sign-extended rel; an eight-bit operand 0x10 stays 16, so IP 0x0100
      // gives 0x0110.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // Not taken when the flags match, e.g. both 0: only the image size 2 is stored, and this
      // method leaves NEXTPC unchanged.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  @Override
  public void decode (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

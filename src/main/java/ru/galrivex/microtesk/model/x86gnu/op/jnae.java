/*
 * Models a conditional relative jump on operand "rel" that branches when CF is 1. Info builds a
 * bare jnae from an argument map, and Info_instruction, its "#root" shortcut, builds one wrapped
 * in an instruction. syntax, image and action each call init, then render text, render bits or
 * update the processing element.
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

public final class jnae extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super (IsaPrimitiveKind.OP, "jnae", jnae.class, null);
      addArgument ("rel", REL8.INFO);
      addShortcut (new Info_instruction(), "#root");
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      return new jnae (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super (IsaPrimitiveKind.OP, "jnae", instruction.class, null);
      addArgument ("rel", REL8.INFO);
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      // The inner jnae receives the operand; the instruction wrapper is what this builder returns.
      return new instruction (new jnae(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final IsaPrimitive rel;

  public jnae (final IsaPrimitive rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Stores the operand both in the field and under the key "rel" that the builders declare.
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

    return String.format ("jnae %s", rel.text (vars__));
  }

  @Override
  public String image (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    // Bit string: eight fixed bits followed by rel's image.
    return String.format ("01110010%s", rel.image (vars__));
  }

  @Override
  public void action (final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    // A ProcessingElement that is not this model's PE throws ClassCastException here.
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    //: ((CF.access().load()) == (valueOf (BIT, 1))  ) ? (BRANCH.access().store(valueOf (BIT, 1)), NEXTPC.access().store(((IP.access().load()) + (signExtend (WORD, rel.access(pe__, vars__).load())))))   :  (instruction_image_size.access().store(valueOf (SIZE, 2))) ;
    if ((pe__.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
    {
      // Taken when CF equals BIT 1, e.g. CF=1; sets BRANCH to 1 without writing the image size.
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The offset is sign-extended to WORD before the add; an operand 0x7F read as eight bits
      // stays 127, so IP 0x0100 gives NEXTPC 0x017F.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // CF=0 lands here: the image size 2 is stored, and this method leaves BRANCH and NEXTPC
      // unchanged.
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

/*
 * Models a conditional relative jump on operand "rel" whose action branches when ZF is 1 or when
 * SF and OF differ. Info and its "#root" shortcut Info_instruction both read "rel" from an
 * argument map: the first returns a bare jle, the second an instruction wrapping one. The text and
 * binary forms put fixed output in front of the operand's own text or image.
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

public final class jle extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super (IsaPrimitiveKind.OP, "jle", jle.class, null);
      addArgument ("rel", REL8.INFO);
      addShortcut (new Info_instruction(), "#root");
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      return new jle (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super (IsaPrimitiveKind.OP, "jle", instruction.class, null);
      addArgument ("rel", REL8.INFO);
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      // Wrapping happens here, so the shortcut path yields an instruction rather than a bare jle.
      return new instruction (new jle(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final IsaPrimitive rel;

  public jle (final IsaPrimitive rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Registers the operand under "rel", matching the key both builders read.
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
    // init runs first, as in image and action, before the operand is rendered.
    init (vars__);

    return String.format ("jle %s", rel.text (vars__));
  }

  @Override
  public String image (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    // The fixed eight bits come before rel's image in the returned bit string.
    return String.format ("01111110%s", rel.image (vars__));
  }

  @Override
  public void action (final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    //: (( ((ZF.access().load()) == (valueOf (BIT, 1))  ) || ( (SF.access().load()) != (OF.access().load()) )  )  ) ? (BRANCH.access().store(valueOf (BIT, 1)), NEXTPC.access().store(((IP.access().load()) + (signExtend (WORD, rel.access(pe__, vars__).load())))))   :  (instruction_image_size.access().store(valueOf (SIZE, 2))) ;
    if ((( (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) || ( (!pe__.SF.access().load().equals(pe__.OF.access().load())) ) ) ))
    {
      // The || short-circuits: with ZF=1 the branch is taken without loading SF or OF; with ZF=0,
      // SF=1 and OF=0 it is taken too.
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // NEXTPC = IP + signExtend(WORD, rel); an operand 0x80 read as eight bits is -128, so IP
      // 0x0200 gives 0x0180.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // Reached only when ZF=0 and SF equals OF, e.g. ZF=0, SF=1, OF=1; it records image size 2
      // and writes neither BRANCH nor NEXTPC.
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

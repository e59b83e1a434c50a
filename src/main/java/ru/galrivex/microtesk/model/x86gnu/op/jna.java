/*
 * Models a conditional relative jump on operand "rel" that branches when CF or ZF is 1. The Info
 * builder maps the "rel" argument to a new jna, and its shortcut Info_instruction does the same
 * but wraps the result in an instruction. syntax gives "jna" and the operand text, image gives
 * fixed bits followed by the operand image, and action reads the flags and updates BRANCH, NEXTPC
 * or the temporary image size.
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

public final class jna extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super (IsaPrimitiveKind.OP, "jna", jna.class, null);
      addArgument ("rel", REL8.INFO);
      // Registers Info_instruction as a shortcut named "#root", built from the same "rel"
      // argument.
      addShortcut (new Info_instruction(), "#root");
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      // Reads the operand by the key "rel"; this name must stay in step with addArgument above and
      // in the constructor.
      final IsaPrimitive rel = getArgument("rel", args);
      return new jna (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super (IsaPrimitiveKind.OP, "jna", instruction.class, null);
      addArgument ("rel", REL8.INFO);
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      return new instruction (new jna(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final IsaPrimitive rel;

  public jna (final IsaPrimitive rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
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

    return String.format ("jna %s", rel.text (vars__));
  }

  @Override
  public String image (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    // Returns the eight fixed bits with rel's image appended as a single string.
    return String.format ("01110110%s", rel.image (vars__));
  }

  @Override
  public void action (final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    //: (( ((CF.access().load()) == (valueOf (BIT, 1))  ) || ((ZF.access().load()) == (valueOf (BIT, 1)))  )  ) ? (BRANCH.access().store(valueOf (BIT, 1)), NEXTPC.access().store(((IP.access().load()) + (signExtend (WORD, rel.access(pe__, vars__).load())))))   :  (instruction_image_size.access().store(valueOf (SIZE, 2))) ;
    if ((( (pe__.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) || (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) ) ))
    {
      // Taken if either flag is 1; with CF=1 the || skips loading ZF. BRANCH is set to 1 and the
      // image size is not written.
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign extension keeps negative offsets backward: an operand 0xF0 read as eight bits is -16,
      // so IP 0x0100 gives NEXTPC 0x00F0.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // Only CF=0 with ZF=0 reaches here; the image size 2 is recorded, and BRANCH and NEXTPC are
      // not written by this method.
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

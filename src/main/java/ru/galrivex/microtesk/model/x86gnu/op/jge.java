/*
 * Models a conditional relative jump on one operand, "rel". syntax prints "jge" and the operand
 * text, image emits fixed bits plus the operand's bits, and action branches when SF equals OF.
 * Info builds the bare primitive from an argument map, and its shortcut Info_instruction builds
 * the same primitive wrapped in an instruction. syntax, image and action each call init first.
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

public final class jge extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super (IsaPrimitiveKind.OP, "jge", jge.class, null);
      addArgument ("rel", REL8.INFO);
      // The shortcut declares "rel" with the same REL8.INFO, so both builders accept the same
      // argument map.
      addShortcut (new Info_instruction(), "#root");
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      // The key "rel" must match the argument name declared in the Info constructor above.
      final IsaPrimitive rel = getArgument("rel", args);
      return new jge (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super (IsaPrimitiveKind.OP, "jge", instruction.class, null);
      addArgument ("rel", REL8.INFO);
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      return new instruction (new jge(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final IsaPrimitive rel;

  public jge (final IsaPrimitive rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Registered under the same key "rel" that both Info builders declare.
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

    return String.format ("jge %s", rel.text (vars__));
  }

  @Override
  public String image (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    // Eight fixed bits come first, and rel's image is appended with no separator.
    return String.format ("01111101%s", rel.image (vars__));
  }

  @Override
  public void action (final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    //: ((SF.access().load()) == (OF.access().load())  ) ? (BRANCH.access().store(valueOf (BIT, 1)), NEXTPC.access().store(((IP.access().load()) + (signExtend (WORD, rel.access(pe__, vars__).load())))))   :  (instruction_image_size.access().store(valueOf (SIZE, 2))) ;
    if ((pe__.SF.access().load().equals(pe__.OF.access().load())))
    {
      // Taken when SF equals OF, e.g. SF=1 and OF=1: BRANCH is set to 1, and
      // instruction_image_size is not written on this path.
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is IP plus rel widened to WORD with sign extension; an operand 0xFE read as
      // eight bits becomes -2, so IP 0x0100 gives NEXTPC 0x00FE.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // Not taken, e.g. SF=1 and OF=0: only the image size 2 is recorded, and BRANCH and NEXTPC
      // are not written here.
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

/*
 * Models a conditional relative jump on operand "rel" that branches only when both CF and ZF are
 * 0. Info creates a bare jnbe from an argument map, and Info_instruction, added as the "#root"
 * shortcut, creates one inside an instruction. syntax and image render the mnemonic with the
 * operand text and the fixed bits with the operand image; action tests the flags and writes either
 * the branch target or the image size.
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

public final class jnbe extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super (IsaPrimitiveKind.OP, "jnbe", jnbe.class, null);
      addArgument ("rel", REL8.INFO);
      // The shortcut is built eagerly, as part of INFO's construction.
      addShortcut (new Info_instruction(), "#root");
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      return new jnbe (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super (IsaPrimitiveKind.OP, "jnbe", instruction.class, null);
      addArgument ("rel", REL8.INFO);
    }

    @Override public IsaPrimitive create (final Map < String, IsaPrimitive > args)
    {
      final IsaPrimitive rel = getArgument("rel", args);
      // Builds the bare primitive first and then wraps it, so both paths share one constructor.
      return new instruction (new jnbe(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final IsaPrimitive rel;

  public jnbe (final IsaPrimitive rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Registers the operand under "rel", the key both builders declare.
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

    return String.format ("jnbe %s", rel.text (vars__));
  }

  @Override
  public String image (final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused") final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    // Fixed eight bits, then rel's image.
    return String.format ("01110111%s", rel.image (vars__));
  }

  @Override
  public void action (final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    // Casting fails with ClassCastException unless the caller supplies this model's TempVars.
    final TempVars vars__ = (TempVars) tempVars;
    init (vars__);

    //: (( ((CF.access().load()) == (valueOf (BIT, 0))  ) && ((ZF.access().load()) == (valueOf (BIT, 0)))  )  ) ? (BRANCH.access().store(valueOf (BIT, 1)), NEXTPC.access().store(((IP.access().load()) + (signExtend (WORD, rel.access(pe__, vars__).load())))))   :  (instruction_image_size.access().store(valueOf (SIZE, 2))) ;
    if ((( (pe__.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) && (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) ) ))
    {
      // The && short-circuits: with CF=1, ZF is never loaded and the branch is not taken. With
      // both flags 0, BRANCH is set to 1.
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign-extended offset: an operand 0x05 read as eight bits stays 5, so IP 0x0100 gives
      // NEXTPC 0x0105.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // Any set flag lands here, e.g. CF=0 and ZF=1: image size 2 is stored, and this method
      // leaves BRANCH and NEXTPC untouched.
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

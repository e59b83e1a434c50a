/*
 * Models the 64-bit immediate form of cmn as a pseudo operation that gets its behaviour from other
 * primitives. Info builds a bare cmn from the named arguments rn, imm12 and shift, and its #root
 * shortcut Info_instruction builds the same operation wrapped in an instruction. The syntax, image
 * and action paths each call init first, which writes fixed values into the shared temporaries
 * sf_53, op_53 and S_53. syntax and image then pass those temporaries to aix for the immediate
 * operand, and action passes them to AddImmGeneral with destination index 31.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmn extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmn", cmn.class, null);

      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));

      // Registering Info_instruction under #root lets the same argument set also produce a cmn
      // already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Each named argument is cast to the type declared in the constructor, so an argument of
     * another kind fails here with a ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)(getArgument("rn", args));
      final Immediate imm12 = (Immediate)(getArgument("imm12", args));
      final Immediate shift = (Immediate)(getArgument("shift", args));

      return new cmn(rn, imm12, shift);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmn", instruction.class, null);

      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)(getArgument("rn", args));
      final Immediate imm12 = (Immediate)(getArgument("imm12", args));
      final Immediate shift = (Immediate)(getArgument("shift", args));

      return new instruction(new cmn(rn, imm12, shift));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  public final Immediate imm12;
  public final Immediate shift;

  public cmn(REG rn, Immediate imm12, Immediate shift)
  {
    // The PSEUDO modifier marks an operation whose effect is carried out by the AddImmGeneral call
    // in action, not by its own encoding.
    modifier = Primitive.Modifier.PSEUDO;

    this.rn = rn;
    this.imm12 = imm12;
    this.shift = shift;

    addArgument("rn", rn);
    addArgument("imm12", imm12);
    addArgument("shift", shift);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
    // sf_53 is 1 here and 0 in cmn_32. sp, aix and AddImmGeneral all read the value from this same
    // field.
    tv.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tv.S_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
    // init has to run before format, because sp and aix read sf_53, op_53 and S_53 from tv.
    init(tv);
    // When rn holds index 31, the first operand comes from sp with the sf_53 flag instead of rn's
    // own text. For example, rn at index 5 prints rn.text and rn at index 31 prints the sp text.
    return String.format(
        "cmn %s, %s",
        rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)) ? new sp(new Immediate(tv.sf_53.access())).text(tv) : rn.text(tv),
        new aix(new Immediate(tv.sf_53.access()), imm12, shift, new Immediate(tv.op_53.access()), new Immediate(tv.S_53.access())).text(tv)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
    init(tv);
    // The result joins three right-aligned fields: 22 characters from aix's image, then 5 from
    // rn's image, then 5 for the index value 31. A shorter string is padded on the left with
    // spaces and a longer one is not truncated.
    return String.format(
        "%22s%5s%5s",
        new aix(new Immediate(tv.sf_53.access()), imm12, shift, new Immediate(tv.op_53.access()), new Immediate(tv.S_53.access())).image(tv),
        rn.image(tv),
        Data.valueOf(TypeDefs.INDEX,31).toString()
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // init fills the temporaries before they are wrapped as Immediates. AddImmGeneral then
    // receives destination index 31, rn's index, rn's current value read through pe and tv, and
    // imm12 and shift unchanged.
    init(tv);

    (new AddImmGeneral(
        new Immediate(Data.valueOf(TypeDefs.INDEX, 31)),
        new Immediate(rn.i.access()),
        new Immediate(rn.access(pe, tv)),
        imm12,
        shift,
        new Immediate(tv.op_53.access()),
        new Immediate(tv.S_53.access()),
        new Immediate(tv.sf_53.access())
    )).execute(pe, tv);
  }
  
  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) tempVars;
  }
}

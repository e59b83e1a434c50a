/*
 * Defines a vector operation over vector registers vd, vs2 and vs3 that produces a primitive, its
 * assembly text and a 32-character field layout. Info builds the plain primitive and, through the
 * "#root" shortcut, hands construction of a wrapped instruction to Info_instruction. The TempVars
 * object is shared between primitives, so syntax, image and action call init before anything else.
 * That rewrites the constant fields this operation needs before image reads them.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vamoxor extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "vamoxor", vamoxor.class, null);

      // Operand declarations drive argument lookup in create, so a renamed key must change in both
      // places.
      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs3", VR.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // A missing or wrongly typed entry in args surfaces as a failed cast here rather than a
      // clearer message.
      final VR vd = (VR) getArgument("vd", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final VR vs3 = (VR) getArgument("vs3", args);

      return new vamoxor(vd, vs2, vs3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "vamoxor", instruction.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs3", VR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final VR vs3 = (VR) getArgument("vs3", args);

      // Wraps a freshly built vamoxor, so each call yields a new pair of objects.
      return new instruction(new vamoxor(vd, vs2, vs3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs2;
  public final VR vs3;

  public vamoxor(final VR vd, final VR vs2, final VR vs3)
  {
    this.vd = vd;
    this.vs2 = vs2;
    this.vs3 = vs3;

    // Makes the operands visible to the base class by the same names used in the descriptors.
    addArgument("vd", vd);
    addArgument("vs2", vs2);
    addArgument("vs3", vs3);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // These stores must precede any load in image. vs2_const = 4 is the only field value that
    // differs from vamoswap's init, where it is 1.
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2), 3));
    vars.vs2_const.access().store(Data.valueOf(Type.CARD(5), 4));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Operands appear in vd, vs2, vs3 order here, unlike the encoding string, which starts with
    // vs3.
    return String.format("vamoxor %s, %s, %s", vd.text(vars), vs2.text(vars), vs3.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Eight fields with minimum widths 5, 2, 5, 5, 1, 2, 5 and 7 sum to 32. The final one is a
    // constant 7-bit value placed rightmost, and the register fields come from each operand's own
    // image.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", 
                         vs3.image(vars), 
                         vars.im_2b.access().load().toString(),
                         vs2.image(vars), 
                         vars.vs2_const.access().load().toString(),
                         vars.vp.access().load().toString(),
                         vars.m.access().load().toString(),
                         vd.image(vars), 
                         Data.valueOf(Type.CARD(7), 0x27).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Running init here leaves the shared temporaries holding this operation's field values after
    // execution.
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

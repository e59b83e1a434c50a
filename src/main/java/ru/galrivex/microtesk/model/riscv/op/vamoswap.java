/*
 * Defines a vector operation with three vector-register operands, vd, vs2 and vs3. It builds
 * instances from argument maps, prints assembly text and lays out a 32-character encoding string.
 * Info creates the bare primitive, and the shortcut it registers, Info_instruction, creates the
 * same primitive wrapped in instruction. syntax, image and action each call init first, because
 * init writes this operation's fixed field values into the shared TempVars that image reads back.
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

public final class vamoswap extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "vamoswap", vamoswap.class, null);

      // Declares the operand names and kinds that create later looks up, so these keys must match
      // the getArgument calls below.
      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs3", VR.INFO);

      // The "#root" shortcut lets a caller build a complete instruction straight from the same
      // three operands.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each cast expects a VR under that key, as declared above; any other primitive stored there
      // would raise ClassCastException.
      final VR vd = (VR) getArgument("vd", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final VR vs3 = (VR) getArgument("vs3", args);

      return new vamoswap(vd, vs2, vs3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "vamoswap", instruction.class, null);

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

      // Takes the same operands as Info.create, but nests the result inside instruction.
      return new instruction(new vamoswap(vd, vs2, vs3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs2;
  public final VR vs3;

  public vamoswap(final VR vd, final VR vs2, final VR vs3)
  {
    this.vd = vd;
    this.vs2 = vs2;
    this.vs3 = vs3;

    // Registers the operands with the base class under the same names the descriptors declare.
    addArgument("vd", vd);
    addArgument("vs2", vs2);
    addArgument("vs3", vs3);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Overwrites whatever another primitive left in these shared temporaries, giving im_2b = 3,
    // vs2_const = 1, vp = 1 and m = 0.
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2), 3));

    vars.vs2_const.access().store(Data.valueOf(Type.CARD(5), 1));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("vamoswap %s, %s, %s", vd.text(vars), vs2.text(vars), vs3.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields run left to right as vs3, im_2b, vs2, vs2_const, vp, m, vd, then a fixed 7-bit
    // constant. The minimum widths 5+2+5+5+1+2+5+7 add to 32; String.format pads shorter values
    // with spaces but never cuts longer ones.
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
    // Only sets the field temporaries; nothing on pe is read or written here.
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

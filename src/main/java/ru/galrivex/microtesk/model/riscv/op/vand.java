/*
 * Defines a vector operation on registers vd, vs1 and vs2 that yields a primitive, its assembly
 * text and a 32-character field layout. Info constructs the bare primitive, and its "#root"
 * shortcut delegates to Info_instruction, which wraps the same primitive in instruction. init
 * fills the shared TempVars with fixed function-field values. syntax, image and action all call
 * init first, so image never reads values written by a different primitive.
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

public final class vand extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "vand", vand.class, null);

      // These declared names are the keys create reads, so both lists must stay in step.
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Casts assume args maps each name to a VR, as the declarations above promise.
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);

      return new vand(vd, vs1, vs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "vand", instruction.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);

      // Same construction as Info.create, but the result is nested inside instruction.
      return new instruction(new vand(vd, vs1, vs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;
  public final VR vs2;

  public vand(final VR vd, final VR vs1, final VR vs2)
  {
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;

    // Operands are registered with the base class under the descriptor names.
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The function field is split into a 4-bit part set to 0xf and a 3-bit part set to 0; together
    // they fill the 7 leading characters of image.
    vars.func7_0.access().store(Data.valueOf(Type.CARD(4), 0xf));
    vars.func7_1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Text order is vd, vs1, vs2.
    return String.format("vand %s, %s, %s", vd.text(vars), vs1.text(vars), vs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding reverses the source registers, putting vs2 before vs1. Widths 4+3+5+5+1+2+5+7
    // total 32, and the last field is a fixed 7-bit constant.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", 
                         vars.func7_0.access().load().toString(),
                         vars.func7_1.access().load().toString(),
                         vs2.image(vars), 
                         vs1.image(vars),
                         vars.vp.access().load().toString(),
                         vars.m.access().load().toString(),
                         vd.image(vars), 
                         Data.valueOf(Type.CARD(7), 0x67).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Only the field temporaries are written; nothing on pe changes.
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

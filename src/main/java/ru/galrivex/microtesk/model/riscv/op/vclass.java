/*
 * Defines a two-operand vector operation, from vs1 into vd, that yields a primitive, assembly text
 * and a 32-character field layout. Info creates the primitive, and its "#root" shortcut hands off
 * to Info_instruction, which wraps it in instruction. init writes the fixed field values,
 * including a zero in the slot a second source register would use, into the shared TempVars.
 * syntax, image and action call init first, so image reads this operation's values.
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

public final class vclass extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "vclass", vclass.class, null);

      // Only two operands are declared; create reads exactly these keys.
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      // Each cast expects a VR under its key, as declared in the constructor above.
      final VR vs1 = (VR) getArgument("vs1", args);

      return new vclass(vd, vs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "vclass", instruction.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);

      // Builds the same primitive as Info.create and nests it in instruction.
      return new instruction(new vclass(vd, vs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;

  public vclass(final VR vd, final VR vs1)
  {
    this.vd = vd;
    this.vs1 = vs1;

    // Both operands are registered with the base class by the descriptor names.
    addArgument("vd", vd);
    addArgument("vs1", vs1);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // func7_0 = 0xc and func7_1 = 7 form the 7 leading characters, and vs2_const = 0 fills the
    // 5-character source-register slot that this two-operand form leaves unused.
    vars.func7_0.access().store(Data.valueOf(Type.CARD(4), 0xc));
    vars.func7_1.access().store(Data.valueOf(Type.CARD(3), 0x7));
    vars.vs2_const.access().store(Data.valueOf(Type.CARD(5), 0));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Only two operands print, with no placeholder for the constant field.
    return String.format("vclass %s, %s", vd.text(vars), vs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Widths 4+3+5+5+1+2+5+7 again sum to 32, with vs2_const standing where vand places vs2, and a
    // fixed 7-bit constant last.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", 
                         vars.func7_0.access().load().toString(),
                         vars.func7_1.access().load().toString(),
                         vars.vs2_const.access().load().toString(),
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
    // init only rewrites the shared field temporaries.
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}
